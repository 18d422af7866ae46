/*
 * Defines the confirmation handler contract. A factory ties each handler to a coroutine scope, and
 * register attaches the handler's launchers to an activity result caller under a lifecycle owner.
 */
package com.stripe.android.paymentelement.confirmation;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultCaller;

import ui.CoroutineScope;

/**
 * Confirms payment options; its launchers are registered with the hosting activity.
 */
public interface ConfirmationHandler {
    void register(ActivityResultCaller activityResultCaller, LifecycleOwner lifecycleOwner);

    interface Factory {
        ConfirmationHandler create(CoroutineScope coroutineScope);
    }
}
