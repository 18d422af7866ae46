/*
 * Builds a CheckoutSessionRepository from four providers: client params, a network client, and two
 * Function0 values for the publishable key and the account id. The providers are kept as given and
 * each is read on every get call, so each call constructs a new repository from whatever the
 * providers return at that moment. newInstance is the single place that maps arguments to the
 * constructor.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.core.networking.StripeNetworkClient;

import kotlin.jvm.functions.Function0;

import dagger.internal.Provider;

public final class CheckoutSessionRepository_Factory implements Provider {
    private final Provider clientParamsProvider;
    private final Provider stripeNetworkClientProvider;
    private final Provider publishableKeyProvider;
    private final Provider stripeAccountIdProvider;

    private CheckoutSessionRepository_Factory(Provider clientParamsProvider,
                                              Provider stripeNetworkClientProvider,
                                              Provider publishableKeyProvider,
                                              Provider stripeAccountIdProvider) {
        this.clientParamsProvider = clientParamsProvider;
        this.stripeNetworkClientProvider = stripeNetworkClientProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
    }

    public static CheckoutSessionRepository_Factory create(
            Provider clientParamsProvider,
            Provider stripeNetworkClientProvider,
            Provider publishableKeyProvider,
            Provider stripeAccountIdProvider) {
        // Argument order must match the private constructor's parameters. All four are the same
        // raw Provider type, so a swap here would still compile.
        return new CheckoutSessionRepository_Factory(clientParamsProvider, stripeNetworkClientProvider, publishableKeyProvider, stripeAccountIdProvider);
    }

    /**
     * publishableKey and stripeAccountId share the type Function0, so swapping them compiles without
     * error. Keep this order, which matches the constructor.
     */
    public static CheckoutSessionRepository newInstance(
            ElementsSessionClientParams elementsSessionClientParams,
            StripeNetworkClient stripeNetworkClient,
            Function0 publishableKey,
            Function0 stripeAccountId) {
        return new CheckoutSessionRepository(elementsSessionClientParams, stripeNetworkClient, publishableKey, stripeAccountId);
    }

    @Override // Provider
    public CheckoutSessionRepository get() {
        // Each provider is cast to the type newInstance expects. The two Function0 casts cannot
        // tell the key from the account id, so only the field each value is read from keeps them
        // apart.
        return newInstance(
                (ElementsSessionClientParams) this.clientParamsProvider.get(),
                (StripeNetworkClient) this.stripeNetworkClientProvider.get(),
                (Function0) this.publishableKeyProvider.get(),
                (Function0) this.stripeAccountIdProvider.get());
    }
}
