package com.stripe.android.common.taptoadd;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import h.c_2;

/**
 * Registers the confirmation handler's launchers with the activity when it is built.
 */
public final class TapToAddRegistrar {
    public TapToAddRegistrar(ConfirmationHandler confirmationHandler, c_2 activityResultCaller, LifecycleOwner lifecycleOwner) {
        confirmationHandler.register(activityResultCaller, lifecycleOwner);
    }
}
