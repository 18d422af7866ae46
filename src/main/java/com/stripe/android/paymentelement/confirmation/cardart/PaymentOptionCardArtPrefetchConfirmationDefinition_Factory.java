/*
 * Dagger factory for PaymentOptionCardArtPrefetchConfirmationDefinition, assembled from five
 * providers: image loader, coroutine scope, card art provider, work coroutine context and error
 * reporter. The static create call stores the providers, and each get resolves all five and hands
 * them to newInstance, so every get builds a fresh definition. newInstance also serves callers
 * that already hold the resolved objects.
 */
package com.stripe.android.paymentelement.confirmation.cardart;

import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.paymentsheet.PaymentOptionCardArtProvider;
import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.Provider;

import ui.CoroutineScope;

import yh.CoroutineContext;

public final class PaymentOptionCardArtPrefetchConfirmationDefinition_Factory implements Provider {
    private final Provider coroutineScopeProvider;
    private final Provider errorReporterProvider;
    private final Provider imageLoaderProvider;
    private final Provider paymentOptionCardArtProvider;
    private final Provider workContextProvider;

    /**
     * Both this constructor and create take the providers in the order image loader, scope, card
     * art, work context, error reporter. The fields are declared in alphabetical order instead, so
     * wiring must follow the parameter order.
     */
    private PaymentOptionCardArtPrefetchConfirmationDefinition_Factory(Provider imageLoaderProvider, Provider coroutineScopeProvider, Provider paymentOptionCardArtProvider, Provider workContextProvider, Provider errorReporterProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.paymentOptionCardArtProvider = paymentOptionCardArtProvider;
        this.workContextProvider = workContextProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static PaymentOptionCardArtPrefetchConfirmationDefinition_Factory create(Provider imageLoaderProvider, Provider coroutineScopeProvider, Provider paymentOptionCardArtProvider, Provider workContextProvider, Provider errorReporterProvider) {
        return new PaymentOptionCardArtPrefetchConfirmationDefinition_Factory(imageLoaderProvider, coroutineScopeProvider, paymentOptionCardArtProvider, workContextProvider, errorReporterProvider);
    }

    public static PaymentOptionCardArtPrefetchConfirmationDefinition newInstance(StripeImageLoader stripeImageLoader, CoroutineScope coroutineScope, PaymentOptionCardArtProvider paymentOptionCardArtProvider, CoroutineContext workContext, ErrorReporter errorReporter) {
        return new PaymentOptionCardArtPrefetchConfirmationDefinition(stripeImageLoader, coroutineScope, paymentOptionCardArtProvider, workContext, errorReporter);
    }

    @Override
    public PaymentOptionCardArtPrefetchConfirmationDefinition get() {
        // Providers are resolved left to right in constructor order. Each unchecked cast throws
        // ClassCastException if a provider yields an object of the wrong type.
        return newInstance((StripeImageLoader) this.imageLoaderProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get(), (PaymentOptionCardArtProvider) this.paymentOptionCardArtProvider.get(), (CoroutineContext) this.workContextProvider.get(), (ErrorReporter) this.errorReporterProvider.get());
    }
}
