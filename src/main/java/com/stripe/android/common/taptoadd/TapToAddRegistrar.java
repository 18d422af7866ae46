/*
 * Building the registrar is its whole effect. The constructor passes the result caller and the
 * lifecycle owner straight to the confirmation handler's register method and keeps no reference to
 * any of them.
 */
package com.stripe.android.common.taptoadd;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import androidx.activity.result.ActivityResultCaller;

/**
 * Registers the confirmation handler's launchers with the activity when it is built.
 */
public final class TapToAddRegistrar {
    public TapToAddRegistrar(ConfirmationHandler confirmationHandler, ActivityResultCaller activityResultCaller, LifecycleOwner lifecycleOwner) {
        confirmationHandler.register(activityResultCaller, lifecycleOwner);
    }
}
