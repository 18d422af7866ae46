/*
 * Builds a DefaultPaymentMethodMessagePromotionsHelper from a Stripe repository, a payment config,
 * a coroutine scope, a coroutine context for work, and an experiment handler. Four of the
 * providers are read on each get call. The payment config provider is handed over without being
 * read, so the helper decides when, and how often, to resolve it. Each get call builds a new
 * helper.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.networking.StripeRepository;

import dagger.internal.Provider;

import ui.CoroutineScope;

public final class DefaultPaymentMethodMessagePromotionsHelper_Factory implements Provider {
    private final Provider stripeRepositoryProvider;
    /**
     * Passed on as a provider rather than resolved, so the config value is fetched later by the
     * helper and not when get runs.
     */
    private final Provider lazyPaymentConfigProvider;
    private final Provider viewModelScopeProvider;
    private final Provider workContextProvider;
    private final Provider paymentMethodMessagePromotionsExperimentHandlerProvider;

    private DefaultPaymentMethodMessagePromotionsHelper_Factory(Provider stripeRepositoryProvider,
                                                                Provider lazyPaymentConfigProvider,
                                                                Provider viewModelScopeProvider,
                                                                Provider workContextProvider,
                                                                Provider paymentMethodMessagePromotionsExperimentHandlerProvider) {
        this.stripeRepositoryProvider = stripeRepositoryProvider;
        this.lazyPaymentConfigProvider = lazyPaymentConfigProvider;
        this.viewModelScopeProvider = viewModelScopeProvider;
        this.workContextProvider = workContextProvider;
        this.paymentMethodMessagePromotionsExperimentHandlerProvider = paymentMethodMessagePromotionsExperimentHandlerProvider;
    }

    public static DefaultPaymentMethodMessagePromotionsHelper_Factory create(
            Provider stripeRepositoryProvider,
            Provider lazyPaymentConfigProvider,
            Provider viewModelScopeProvider,
            Provider workContextProvider,
            Provider paymentMethodMessagePromotionsExperimentHandlerProvider) {
        return new DefaultPaymentMethodMessagePromotionsHelper_Factory(stripeRepositoryProvider, lazyPaymentConfigProvider, viewModelScopeProvider, workContextProvider, paymentMethodMessagePromotionsExperimentHandlerProvider);
    }

    /**
     * Parameter order mirrors the helper's constructor: repository, config provider, scope, work
     * context, handler.
     */
    public static DefaultPaymentMethodMessagePromotionsHelper newInstance(
            StripeRepository stripeRepository,
            javax.inject.Provider lazyPaymentConfig,
            CoroutineScope coroutineScope,
            yh.CoroutineContext coroutineContext,
            PaymentMethodMessagePromotionsExperimentHandler paymentMethodMessagePromotionsExperimentHandler) {
        return new DefaultPaymentMethodMessagePromotionsHelper(stripeRepository, lazyPaymentConfig, coroutineScope, coroutineContext, paymentMethodMessagePromotionsExperimentHandler);
    }

    @Override // Provider
    public DefaultPaymentMethodMessagePromotionsHelper get() {
        // Every field except lazyPaymentConfigProvider is resolved and cast here. That one is
        // passed as the Provider object itself, so a config that is not ready yet does not hold up
        // building the helper.
        return newInstance(
                (StripeRepository) this.stripeRepositoryProvider.get(),
                this.lazyPaymentConfigProvider,
                (CoroutineScope) this.viewModelScopeProvider.get(),
                (yh.CoroutineContext) this.workContextProvider.get(),
                (PaymentMethodMessagePromotionsExperimentHandler) this.paymentMethodMessagePromotionsExperimentHandlerProvider.get());
    }
}
