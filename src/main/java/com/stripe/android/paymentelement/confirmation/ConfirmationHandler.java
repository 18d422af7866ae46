package com.stripe.android.paymentelement.confirmation;

import androidx.lifecycle.LifecycleOwner;

import h.c_2;

import ui.CoroutineScope;

/**
 * Confirms payment options; its launchers are registered with the hosting activity.
 */
public interface ConfirmationHandler {
    void register(c_2 activityResultCaller, LifecycleOwner lifecycleOwner);

    interface Factory {
        ConfirmationHandler create(CoroutineScope coroutineScope);
    }
}
