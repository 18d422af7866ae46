/*
 * Bundles what confirming against a checkout session needs, split by where each value comes from.
 * The factory's create method takes the session, the customer metadata and the attribution
 * metadata on each call. The context, repositories and request options come from the graph. Every
 * field is final, visible within the package, and set once in the constructor; the class holds
 * these inputs and runs no confirmation logic itself.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import android.content.Context;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.IntegrationMetadata;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository;

/**
 * Confirmation interceptor for a checkout session: holds the caller's session and metadata and the
 * injected context, repositories and request options it confirms with.
 */
public final class CheckoutSessionConfirmationInterceptor {
    /**
     * A per-call input from the factory, unlike the injected fields further down.
     */
    final IntegrationMetadata.CheckoutSession checkoutSession;
    final CustomerMetadata customerMetadata;
    final ClientAttributionMetadata clientAttributionMetadata;
    final Context context;
    final StripeRepository stripeRepository;
    final CheckoutSessionRepository checkoutSessionRepository;
    final ApiRequest.Options requestOptions;

    public CheckoutSessionConfirmationInterceptor(IntegrationMetadata.CheckoutSession checkoutSession, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata, Context context, StripeRepository stripeRepository, CheckoutSessionRepository checkoutSessionRepository, ApiRequest.Options requestOptions) {
        this.checkoutSession = checkoutSession;
        this.customerMetadata = customerMetadata;
        this.clientAttributionMetadata = clientAttributionMetadata;
        this.context = context;
        this.stripeRepository = stripeRepository;
        this.checkoutSessionRepository = checkoutSessionRepository;
        this.requestOptions = requestOptions;
    }

    /**
     * Only the three caller-specific values are parameters; the graph fills the other four
     * constructor arguments.
     */
    public interface Factory {
        CheckoutSessionConfirmationInterceptor create(IntegrationMetadata.CheckoutSession checkoutSession, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata);
    }
}
