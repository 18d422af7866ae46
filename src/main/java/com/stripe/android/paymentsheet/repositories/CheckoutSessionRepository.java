/*
 * Holds what checkout session requests need, all fixed at construction in final fields visible
 * within the package. The key and the account id are kept as suppliers, not as values, so each
 * read gets the value current at that moment rather than the value at construction.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.core.networking.StripeNetworkClient;

import kotlin.jvm.functions.Function0;

/**
 * Checkout session requests: the client params, the network client, and the publishable key and
 * account id, read when a request is made.
 */
public final class CheckoutSessionRepository {
    final ElementsSessionClientParams elementsSessionClientParams;
    final StripeNetworkClient stripeNetworkClient;
    /**
     * A raw Function0, so invoke returns an untyped Object that callers must cast.
     */
    final Function0 publishableKeyProvider;
    final Function0 stripeAccountIdProvider;

    public CheckoutSessionRepository(ElementsSessionClientParams elementsSessionClientParams, StripeNetworkClient stripeNetworkClient, Function0 publishableKeyProvider, Function0 stripeAccountIdProvider) {
        this.elementsSessionClientParams = elementsSessionClientParams;
        this.stripeNetworkClient = stripeNetworkClient;
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
    }
}
