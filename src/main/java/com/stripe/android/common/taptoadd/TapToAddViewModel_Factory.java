/*
 * Builds a TapToAddViewModel from a component and a coroutine scope, pulling both from providers
 * each time get runs. newInstance calls the constructor directly for callers that already hold the
 * values. TapToAddViewModel cancels the scope it receives when it is cleared, so the scope this
 * provider yields lives only as long as that view model.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Provider;

import ui.CoroutineScope;

public final class TapToAddViewModel_Factory implements Provider {
    private final Provider componentProvider;
    private final Provider customViewModelScopeProvider;

    private TapToAddViewModel_Factory(Provider componentProvider, Provider customViewModelScopeProvider) {
        this.componentProvider = componentProvider;
        this.customViewModelScopeProvider = customViewModelScopeProvider;
    }

    public static TapToAddViewModel_Factory create(Provider componentProvider, Provider customViewModelScopeProvider) {
        return new TapToAddViewModel_Factory(componentProvider, customViewModelScopeProvider);
    }

    /**
     * The view model keeps the scope passed here and cancels it in onCleared, so the caller should
     * not rely on the scope after that point.
     */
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
