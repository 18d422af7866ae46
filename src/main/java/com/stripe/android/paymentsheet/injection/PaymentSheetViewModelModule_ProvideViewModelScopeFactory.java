/*
 * Hands out the CoroutineScope that a PaymentSheetViewModelModule provides, calling the module on
 * every get. Any sharing of the scope between callers therefore comes from the module itself.
 */
package com.stripe.android.paymentsheet.injection;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class PaymentSheetViewModelModule_ProvideViewModelScopeFactory implements Provider {
    private final PaymentSheetViewModelModule module;

    private PaymentSheetViewModelModule_ProvideViewModelScopeFactory(PaymentSheetViewModelModule paymentSheetViewModelModule) {
        this.module = paymentSheetViewModelModule;
    }

    public static PaymentSheetViewModelModule_ProvideViewModelScopeFactory create(PaymentSheetViewModelModule paymentSheetViewModelModule) {
        return new PaymentSheetViewModelModule_ProvideViewModelScopeFactory(paymentSheetViewModelModule);
    }

    public static CoroutineScope provideViewModelScope(PaymentSheetViewModelModule paymentSheetViewModelModule) {
        // A null scope from the module makes checkNotNullFromProvides throw rather than return it.
        return Preconditions.checkNotNullFromProvides(paymentSheetViewModelModule.provideViewModelScope());
    }

    @Override // Provider
    public CoroutineScope get() {
        return provideViewModelScope(this.module);
    }
}
