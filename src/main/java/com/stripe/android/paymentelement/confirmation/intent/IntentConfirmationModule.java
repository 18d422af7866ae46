/*
 * A static holder with a private constructor, so it is never instantiated. Its one method adapts
 * the payment launcher factory to a host's result caller.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory;

import inject.InstanceSource;
import results.ResultCaller;

/** Provides what intent confirmation needs to launch payments. */
public final class IntentConfirmationModule {
    private IntentConfirmationModule() {
    }

    /**
     * Builds the payment launcher for a host's result caller, handing on the configuration
     * provider and the status bar colour.
     */
    public static Object b(StripePaymentLauncherAssistedFactory factory, Integer statusBarColor, InstanceSource configurationProvider, ResultCaller hostLauncher) {
        // The factory takes its arguments in a different order from this method: configuration
        // provider, then colour, then caller. A null colour is passed on unchanged.
        return factory.create(configurationProvider, statusBarColor, hostLauncher);
    }
}
