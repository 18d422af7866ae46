package com.stripe.android.common.taptoadd;

import dagger.internal.Provider;

import ui.CoroutineScope;

public final class TapToAddViewModel_Factory implements Provider {
    private final Provider componentProvider;
    private final Provider customViewModelScopeProvider;

    private TapToAddViewModel_Factory(Provider provider, Provider provider2) {
        this.componentProvider = provider;
        this.customViewModelScopeProvider = provider2;
    }

    public static TapToAddViewModel_Factory create(Provider provider, Provider provider2) {
        return new TapToAddViewModel_Factory(provider, provider2);
    }

    public static TapToAddViewModel newInstance(TapToAddViewModelComponent tapToAddViewModelComponent, CoroutineScope coroutineScope) {
        return new TapToAddViewModel(tapToAddViewModelComponent, coroutineScope);
    }

    @Override
    public TapToAddViewModel get() {
        // The casts assume the first provider yields the component and the second yields a
        // CoroutineScope, matching the constructor order.
        return newInstance((TapToAddViewModelComponent) this.componentProvider.get(), (CoroutineScope) this.customViewModelScopeProvider.get());
    }
}
