/*
 * Supplies a CoroutineScope from the module through one lazily created, shared Provider instance.
 * The scope is checked for null on every call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * The holder class defers creating this single instance until create first reads it.
         */
        static final TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope provideViewModelScope() {
        // Each scope passes through Preconditions.checkNotNullFromProvides before it reaches
        // TapToAddViewModel.
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideViewModelScope());
    }

    @Override
    public CoroutineScope get() {
        // Each get calls the module afresh, so whether separate calls share one scope depends only
        // on what the module returns.
        return provideViewModelScope();
    }
}
