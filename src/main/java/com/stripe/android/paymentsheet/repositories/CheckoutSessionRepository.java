package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.core.networking.StripeNetworkClient;

import ii.a_2;

/**
 * Checkout session requests: the client params, the network client, and the publishable key and
 * account id, read when a request is made.
 */
public final class CheckoutSessionRepository {
    final ElementsSessionClientParams elementsSessionClientParams;
    final StripeNetworkClient stripeNetworkClient;
    final a_2 publishableKeyProvider;
    final a_2 stripeAccountIdProvider;

    public CheckoutSessionRepository(ElementsSessionClientParams elementsSessionClientParams, StripeNetworkClient stripeNetworkClient, a_2 publishableKeyProvider, a_2 stripeAccountIdProvider) {
        this.elementsSessionClientParams = elementsSessionClientParams;
        this.stripeNetworkClient = stripeNetworkClient;
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
    }
}
