package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.core.networking.StripeNetworkClient;

import ii.a_2;

import ng.f_2;

/**
 * Builds a new CheckoutSessionRepository on every get(); nothing is cached here.
 */
public final class CheckoutSessionRepository_Factory implements f_2 {
    private final f_2 clientParamsProvider;
    private final f_2 stripeNetworkClientProvider;
    private final f_2 publishableKeyProvider;
    private final f_2 stripeAccountIdProvider;

    private CheckoutSessionRepository_Factory(f_2 clientParamsProvider,
                                              f_2 stripeNetworkClientProvider,
                                              f_2 publishableKeyProvider,
                                              f_2 stripeAccountIdProvider) {
        this.clientParamsProvider = clientParamsProvider;
        this.stripeNetworkClientProvider = stripeNetworkClientProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
    }

    public static CheckoutSessionRepository_Factory create(
            f_2 clientParamsProvider,
            f_2 stripeNetworkClientProvider,
            f_2 publishableKeyProvider,
            f_2 stripeAccountIdProvider) {
        return new CheckoutSessionRepository_Factory(clientParamsProvider, stripeNetworkClientProvider, publishableKeyProvider, stripeAccountIdProvider);
    }

    /**
     * publishableKey and stripeAccountId share the type a_2, so swapping them compiles without
     * error. Keep this order, which matches the constructor.
     */
    public static CheckoutSessionRepository newInstance(
            ElementsSessionClientParams elementsSessionClientParams,
            StripeNetworkClient stripeNetworkClient,
            a_2 publishableKey,
            a_2 stripeAccountId) {
        return new CheckoutSessionRepository(elementsSessionClientParams, stripeNetworkClient, publishableKey, stripeAccountId);
    }

    @Override // ng.f_2
    public CheckoutSessionRepository get() {
        // Providers are read left to right, once per call. A provider of the wrong type shows up
        // here as a ClassCastException.
        return newInstance(
                (ElementsSessionClientParams) this.clientParamsProvider.get(),
                (StripeNetworkClient) this.stripeNetworkClientProvider.get(),
                (a_2) this.publishableKeyProvider.get(),
                (a_2) this.stripeAccountIdProvider.get());
    }
}
