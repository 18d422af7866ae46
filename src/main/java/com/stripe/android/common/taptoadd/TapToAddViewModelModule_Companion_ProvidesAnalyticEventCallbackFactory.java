/*
 * Looks up an AnalyticEventCallback keyed by the payment element callback identifier string. get
 * reads the identifier from its provider and passes it to the module's
 * providesAnalyticEventCallback.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.AnalyticEventCallback;

import dagger.internal.Provider;

public final class TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory implements Provider {
    private final Provider paymentElementCallbackIdentifierProvider;

    private TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory(Provider paymentElementCallbackIdentifierProvider) {
        this.paymentElementCallbackIdentifierProvider = paymentElementCallbackIdentifierProvider;
    }

    public static TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory create(Provider paymentElementCallbackIdentifierProvider) {
        return new TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory(paymentElementCallbackIdentifierProvider);
    }

    public static AnalyticEventCallback providesAnalyticEventCallback(String str) {
        // Unlike most object providers here, the result skips the null check, so a null callback
        // reaches the caller as is.
        return TapToAddViewModelModule.Companion.providesAnalyticEventCallback(str);
    }

    @Override
    public AnalyticEventCallback get() {
        // The identifier is read from its provider on every get, and the cast assumes that
        // provider yields a String.
        return providesAnalyticEventCallback((String) this.paymentElementCallbackIdentifierProvider.get());
    }
}
