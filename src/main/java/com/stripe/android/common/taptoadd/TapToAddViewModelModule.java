/*
 * Supplies the fixed values and newly built objects of the tap-to-add view model graph through one
 * shared companion instance, whose methods the graph calls to fill each binding. Most methods
 * ignore their surroundings and return a constant or a new object. The confirmation handler is
 * built from the supplied factory in the supplied scope. The analytics callback is looked up in a
 * shared static registry by the element's callback identifier.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;
import android.content.Context;

import com.stripe.android.core.utils.DurationProvider;
import com.stripe.android.paymentelement.AnalyticEventCallback;
import com.stripe.android.paymentelement.PaymentElementCallbackReferences;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.uicore.image.StripeImageLoader;
import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;

import ui.CoroutineScope;

/**
 * Bindings of the tap-to-add view model graph.
 */
public interface TapToAddViewModelModule {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        /**
         * Always true: manual confirmation is allowed in this graph.
         */
        public boolean provideAllowsManualConfirmation() {
            return true;
        }

        public ConfirmationHandler provideConfirmationHandler(ConfirmationHandler.Factory factory, CoroutineScope coroutineScope) {
            return factory.create(coroutineScope);
        }

        public DurationProvider provideDurationProvider() {
            return new DurationProvider();
        }

        /**
         * Always false: logging is off for this graph.
         */
        public boolean provideEnabledLogging() {
            return false;
        }

        public StripeImageLoader provideStripeImageLoader(Context context) {
            return new StripeImageLoader(context);
        }

        /** A new scope on every call; the component keeps one per view model. */
        public CoroutineScope provideViewModelScope() {
            return new CoroutineScope();
        }

        /** The callback registered under the identifier, or null when none is. */
        public AnalyticEventCallback providesAnalyticEventCallback(String paymentElementCallbackIdentifier) {
            return PaymentElementCallbackReferences.analyticEventCallbacks.get(paymentElementCallbackIdentifier);
        }

        /**
         * The application itself serves as the Context, so the image loader built from it gets an
         * application-wide context, not an activity one.
         */
        public Context providesContext(Application application) {
            return application;
        }

        /** No status bar colour is set for the tap-to-add screen. */
        public Integer providesStatusBarColor() {
            return null;
        }

        public TapToPayUxConfiguration providesTapToAddUxConfiguration() {
            // A default configuration, newly built on each call.
            return new TapToPayUxConfiguration();
        }
    }
}
