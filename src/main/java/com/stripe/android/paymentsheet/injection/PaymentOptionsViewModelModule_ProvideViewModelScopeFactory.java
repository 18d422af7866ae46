/*
 * Supplies a CoroutineScope from a PaymentOptionsViewModelModule through Dagger's Provider
 * interface. create wraps the module, and each get call asks the module again, so whether callers
 * share one scope depends on the module and not on this class.
 */
package com.stripe.android.paymentsheet.injection;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class PaymentOptionsViewModelModule_ProvideViewModelScopeFactory implements Provider {
    private final PaymentOptionsViewModelModule module;

    private PaymentOptionsViewModelModule_ProvideViewModelScopeFactory(PaymentOptionsViewModelModule paymentOptionsViewModelModule) {
        this.module = paymentOptionsViewModelModule;
    }

    public static PaymentOptionsViewModelModule_ProvideViewModelScopeFactory create(PaymentOptionsViewModelModule paymentOptionsViewModelModule) {
        return new PaymentOptionsViewModelModule_ProvideViewModelScopeFactory(paymentOptionsViewModelModule);
    }

    public static CoroutineScope provideViewModelScope(PaymentOptionsViewModelModule paymentOptionsViewModelModule) {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out a
        // null scope.
        return Preconditions.checkNotNullFromProvides(paymentOptionsViewModelModule.provideViewModelScope());
    }

    @Override // Provider
    public CoroutineScope get() {
        return provideViewModelScope(this.module);
    }
}
