/*
 * Fetches promotions in the background and serves the latest result. fetchPromotionsAsync launches
 * work in the given scope on the given context and stores the repository's answer in a volatile
 * field. getPromotions reads that field without waiting, so it returns null until the first fetch
 * completes. The payment configuration is pulled from its provider only when a fetch runs.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.StripeRepository;

import java.util.List;

import javax.inject.Provider;

import ui.CoroutineScope;

/**
 * Fetches the promotions for an intent from the repository, in its scope on the work context.
 */
public final class DefaultPaymentMethodMessagePromotionsHelper implements PaymentMethodMessagePromotionsHelper {
    private final StripeRepository stripeRepository;
    private final Provider lazyPaymentConfig;
    private final CoroutineScope coroutineScope;
    private final yh.CoroutineContext coroutineContext;
    final PaymentMethodMessagePromotionsExperimentHandler experimentHandler;
    /**
     * Volatile so a value written by the launched work is visible to readers on other threads. If
     * two fetches overlap, whichever finishes last wins.
     */
    private volatile List<PaymentMethodMessagePromotion> promotions;

    public DefaultPaymentMethodMessagePromotionsHelper(StripeRepository stripeRepository, Provider lazyPaymentConfig, CoroutineScope coroutineScope, yh.CoroutineContext coroutineContext, PaymentMethodMessagePromotionsExperimentHandler experimentHandler) {
        this.stripeRepository = stripeRepository;
        this.lazyPaymentConfig = lazyPaymentConfig;
        this.coroutineScope = coroutineScope;
        this.coroutineContext = coroutineContext;
        this.experimentHandler = experimentHandler;
    }

    @Override
    public void fetchPromotionsAsync(StripeIntent stripeIntent) {
        // The publishable key is read inside the launched work, so the provider is consulted once
        // per fetch, never at construction.
        coroutineScope.launch(coroutineContext, () -> promotions = stripeRepository.retrievePaymentMethodMessagePromotions(stripeIntent, ((PaymentConfiguration) lazyPaymentConfig.get()).publishableKey));
    }

    @Override
    public List<PaymentMethodMessagePromotion> getPromotions() {
        return promotions;
    }
}
