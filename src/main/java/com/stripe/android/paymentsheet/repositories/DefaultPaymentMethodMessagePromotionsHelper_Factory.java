package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.networking.StripeRepository;

import ng.f_2;

import th.a_2;

import ui.e0_2;

/**
 * Builds a new promotions helper on every get(), wiring in the repository, payment config, scope,
 * work context and experiment handler.
 */
public final class DefaultPaymentMethodMessagePromotionsHelper_Factory implements f_2 {
    private final f_2 stripeRepositoryProvider;
    private final f_2 lazyPaymentConfigProvider;
    private final f_2 viewModelScopeProvider;
    private final f_2 workContextProvider;
    private final f_2 paymentMethodMessagePromotionsExperimentHandlerProvider;

    private DefaultPaymentMethodMessagePromotionsHelper_Factory(f_2 stripeRepositoryProvider,
                                                                f_2 lazyPaymentConfigProvider,
                                                                f_2 viewModelScopeProvider,
                                                                f_2 workContextProvider,
                                                                f_2 paymentMethodMessagePromotionsExperimentHandlerProvider) {
        this.stripeRepositoryProvider = stripeRepositoryProvider;
        this.lazyPaymentConfigProvider = lazyPaymentConfigProvider;
        this.viewModelScopeProvider = viewModelScopeProvider;
        this.workContextProvider = workContextProvider;
        this.paymentMethodMessagePromotionsExperimentHandlerProvider = paymentMethodMessagePromotionsExperimentHandlerProvider;
    }

    public static DefaultPaymentMethodMessagePromotionsHelper_Factory create(
            f_2 stripeRepositoryProvider,
            f_2 lazyPaymentConfigProvider,
            f_2 viewModelScopeProvider,
            f_2 workContextProvider,
            f_2 paymentMethodMessagePromotionsExperimentHandlerProvider) {
        return new DefaultPaymentMethodMessagePromotionsHelper_Factory(stripeRepositoryProvider, lazyPaymentConfigProvider, viewModelScopeProvider, workContextProvider, paymentMethodMessagePromotionsExperimentHandlerProvider);
    }

    /**
     * Parameter order mirrors the helper's constructor. coroutineScope and coroutineContext have
     * different types, so swapping them would not compile.
     */
    public static DefaultPaymentMethodMessagePromotionsHelper newInstance(
            StripeRepository stripeRepository,
            a_2 lazyPaymentConfig,
            e0_2 coroutineScope,
            yh.f_2 coroutineContext,
            PaymentMethodMessagePromotionsExperimentHandler paymentMethodMessagePromotionsExperimentHandler) {
        return new DefaultPaymentMethodMessagePromotionsHelper(stripeRepository, lazyPaymentConfig, coroutineScope, coroutineContext, paymentMethodMessagePromotionsExperimentHandler);
    }

    @Override // ng.f_2
    public DefaultPaymentMethodMessagePromotionsHelper get() {
        return newInstance(
                (StripeRepository) this.stripeRepositoryProvider.get(),
                this.lazyPaymentConfigProvider,
                (e0_2) this.viewModelScopeProvider.get(),
                (yh.f_2) this.workContextProvider.get(),
                (PaymentMethodMessagePromotionsExperimentHandler) this.paymentMethodMessagePromotionsExperimentHandlerProvider.get());
    }
}
