/*
 * Assisted-injection factory for CheckoutSessionConfirmationInterceptor. The checkout session,
 * customer metadata and client attribution metadata are supplied per call, while context, the
 * Stripe repository, the checkout session repository and API request options come from injected
 * providers. Its get takes arguments, so it does not implement Provider and is reached through the
 * generated Impl wrapper.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import android.content.Context;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.IntegrationMetadata;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository;

import dagger.internal.Provider;

public final class CheckoutSessionConfirmationInterceptor_Factory {
    private final Provider checkoutSessionRepositoryProvider;
    private final Provider contextProvider;
    private final Provider requestOptionsProvider;
    private final Provider stripeRepositoryProvider;

    /**
     * Provider parameters arrive in the order context, Stripe repository, checkout session
     * repository, request options. create uses the same order, which differs from the alphabetical
     * field order.
     */
    private CheckoutSessionConfirmationInterceptor_Factory(Provider contextProvider, Provider stripeRepositoryProvider, Provider checkoutSessionRepositoryProvider, Provider requestOptionsProvider) {
        this.contextProvider = contextProvider;
        this.stripeRepositoryProvider = stripeRepositoryProvider;
        this.checkoutSessionRepositoryProvider = checkoutSessionRepositoryProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    public static CheckoutSessionConfirmationInterceptor_Factory create(Provider contextProvider, Provider stripeRepositoryProvider, Provider checkoutSessionRepositoryProvider, Provider requestOptionsProvider) {
        return new CheckoutSessionConfirmationInterceptor_Factory(contextProvider, stripeRepositoryProvider, checkoutSessionRepositoryProvider, requestOptionsProvider);
    }

    /**
     * Constructor argument order puts the three per-call values first, followed by the four
     * injected dependencies.
     */
    public static CheckoutSessionConfirmationInterceptor newInstance(IntegrationMetadata.CheckoutSession checkoutSession, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata, Context context, StripeRepository stripeRepository, CheckoutSessionRepository checkoutSessionRepository, ApiRequest.Options options) {
        return new CheckoutSessionConfirmationInterceptor(checkoutSession, customerMetadata, clientAttributionMetadata, context, stripeRepository, checkoutSessionRepository, options);
    }

    /**
     * The caller's three values pass straight through, and each of the four providers is resolved
     * anew on every call, so every interceptor gets its own dependency lookups. A provider
     * returning the wrong type fails its cast with ClassCastException.
     */
    public CheckoutSessionConfirmationInterceptor get(IntegrationMetadata.CheckoutSession checkoutSession, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata) {
        return newInstance(checkoutSession, customerMetadata, clientAttributionMetadata, (Context) this.contextProvider.get(), (StripeRepository) this.stripeRepositoryProvider.get(), (CheckoutSessionRepository) this.checkoutSessionRepositoryProvider.get(), (ApiRequest.Options) this.requestOptionsProvider.get());
    }
}
