/*
 * Holds the collaborators for prefetching card art during confirmation, all fixed at construction
 * in final fields that only code in the same package can read. All four type parameters are
 * Object, so the definition carries no typed option, launcher, arguments or result. Nothing in
 * this class loads any image itself.
 */
package com.stripe.android.paymentelement.confirmation.cardart;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.paymentsheet.PaymentOptionCardArtProvider;
import com.stripe.android.uicore.image.StripeImageLoader;

import ui.CoroutineScope;

import yh.CoroutineContext;

/**
 * Card-art prefetch confirmation step: holds the image loader, scope, card-art provider, work
 * context and error reporter it runs with.
 */
public final class PaymentOptionCardArtPrefetchConfirmationDefinition implements ConfirmationDefinition<Object, Object, Object, Object> {
    final StripeImageLoader stripeImageLoader;
    final CoroutineScope coroutineScope;
    final PaymentOptionCardArtProvider paymentOptionCardArtProvider;
    /**
     * A coroutine context kept apart from the scope, for running the prefetch work.
     */
    final CoroutineContext workContext;
    final ErrorReporter errorReporter;

    public PaymentOptionCardArtPrefetchConfirmationDefinition(StripeImageLoader stripeImageLoader, CoroutineScope coroutineScope, PaymentOptionCardArtProvider paymentOptionCardArtProvider, CoroutineContext workContext, ErrorReporter errorReporter) {
        this.stripeImageLoader = stripeImageLoader;
        this.coroutineScope = coroutineScope;
        this.paymentOptionCardArtProvider = paymentOptionCardArtProvider;
        this.workContext = workContext;
        this.errorReporter = errorReporter;
    }
}
