package com.stripe.android.common.taptoadd;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import h.c_2;

import ng.f_2;

/**
 * Builds a TapToAddRegistrar from three providers. It calls each provider on every get, so nothing
 * is cached at this level.
 */
public final class TapToAddRegistrar_Factory implements f_2 {
    private final f_2 confirmationHandlerProvider;
    private final f_2 activityResultCallerProvider;
    private final f_2 lifecycleOwnerProvider;

    private TapToAddRegistrar_Factory(f_2 provider, f_2 provider2, f_2 provider3) {
        this.confirmationHandlerProvider = provider;
        this.activityResultCallerProvider = provider2;
        this.lifecycleOwnerProvider = provider3;
    }

    public static TapToAddRegistrar_Factory create(f_2 provider, f_2 provider2, f_2 provider3) {
        return new TapToAddRegistrar_Factory(provider, provider2, provider3);
    }

    /**
     * Lets callers that already hold the three dependencies build a registrar directly. Arguments
     * follow the constructor's order.
     */
    public static TapToAddRegistrar newInstance(ConfirmationHandler confirmationHandler, c_2 activityResultCaller, LifecycleOwner lifecycleOwner) {
        return new TapToAddRegistrar(confirmationHandler, activityResultCaller, lifecycleOwner);
    }

    @Override
    public TapToAddRegistrar get() {
        // Each cast assumes the provider returns the type its field name implies. A mismatch fails
        // here with ClassCastException.
        return newInstance((ConfirmationHandler) this.confirmationHandlerProvider.get(), (c_2) this.activityResultCallerProvider.get(), (LifecycleOwner) this.lifecycleOwnerProvider.get());
    }
}
