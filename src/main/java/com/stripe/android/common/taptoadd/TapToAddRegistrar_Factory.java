/*
 * Supplies TapToAddRegistrar instances through Dagger's Provider interface. create stores three
 * providers. Each get call pulls a ConfirmationHandler, an ActivityResultCaller and a
 * LifecycleOwner from them, in that order, and passes them to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get builds a new registrar.
 */
package com.stripe.android.common.taptoadd;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import androidx.activity.result.ActivityResultCaller;

import dagger.internal.Provider;

public final class TapToAddRegistrar_Factory implements Provider {
    private final Provider confirmationHandlerProvider;
    private final Provider activityResultCallerProvider;
    private final Provider lifecycleOwnerProvider;

    private TapToAddRegistrar_Factory(Provider confirmationHandlerProvider, Provider activityResultCallerProvider, Provider lifecycleOwnerProvider) {
        this.confirmationHandlerProvider = confirmationHandlerProvider;
        this.activityResultCallerProvider = activityResultCallerProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    public static TapToAddRegistrar_Factory create(Provider confirmationHandlerProvider, Provider activityResultCallerProvider, Provider lifecycleOwnerProvider) {
        return new TapToAddRegistrar_Factory(confirmationHandlerProvider, activityResultCallerProvider, lifecycleOwnerProvider);
    }

    /**
     * Builds the registrar from values the caller already holds, without touching the providers.
     * get delegates here, so both routes share one constructor call.
     */
    public static TapToAddRegistrar newInstance(ConfirmationHandler confirmationHandler, ActivityResultCaller activityResultCaller, LifecycleOwner lifecycleOwner) {
        return new TapToAddRegistrar(confirmationHandler, activityResultCaller, lifecycleOwner);
    }

    @Override
    public TapToAddRegistrar get() {
        // The casts assume each provider yields the type of the matching constructor parameter. A
        // mismatch fails with ClassCastException at this call.
        return newInstance((ConfirmationHandler) this.confirmationHandlerProvider.get(), (ActivityResultCaller) this.activityResultCallerProvider.get(), (LifecycleOwner) this.lifecycleOwnerProvider.get());
    }
}
