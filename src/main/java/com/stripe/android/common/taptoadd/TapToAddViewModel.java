/*
 * Holds the tap-to-add dependency component inside an AndroidX ViewModel and owns a coroutine
 * scope that it cancels when cleared. The nested Factory reads the launch arguments from a
 * supplier. It builds a fresh TapToAddViewModelComponent from those arguments plus the Application
 * and a SavedStateHandle taken from CreationExtras. It then returns the view model that the
 * component provides, so the component and the view model come from the same graph.
 */
package com.stripe.android.common.taptoadd;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.core.injection.ViewModelScope;
import com.stripe.android.core.utils.CreationExtrasKtxKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import ui.CoroutineScope;
import ui.Cancels;

public final class TapToAddViewModel extends ViewModel {
    public static final int $stable = 8;

    private final CoroutineScope customViewModelScope;
    private final TapToAddViewModelComponent component;

    @ViewModelScope
    private static void getCustomViewModelScope$annotations() {
    }

    public TapToAddViewModel(TapToAddViewModelComponent component, @ViewModelScope CoroutineScope customViewModelScope) {
        this.component = component;
        this.customViewModelScope = customViewModelScope;
    }

    public final TapToAddViewModelComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the injected scope with no cause, so work launched in it ends with the
        // ViewModel. Coroutines launched in the scope afterwards are cancelled at once.
        Cancels.cancel(this.customViewModelScope, null);
    }

    public static final class Factory implements ViewModelProvider.Factory {
        public static final int $stable = 0;
        private final Function0 argSupplier;

        public Factory(Function0 argSupplier) {
            this.argSupplier = argSupplier;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) ViewModelProvider.Factory.super.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // The supplier runs on each create call, so the arguments are read when the ViewModel
            // is first made, not when the Factory is built. The cast assumes the supplier yields
            // TapToAddContract.Args.
            TapToAddContract.Args args = (TapToAddContract.Args) this.argSupplier.invoke();
            // Both requireApplication and createSavedStateHandle read from the extras, so create
            // only works with extras that carry the Application and the owner keys a
            // ViewModelProvider sets.
            TapToAddViewModelComponent viewModelComponent = DaggerTapToAddViewModelComponent.factory().build(args.getPaymentMethodMetadata(), args.getMode(), args.getEventMode(), args.getPaymentElementCallbackIdentifier(), args.getProductUsage(), CreationExtrasKtxKt.requireApplication(extras), SavedStateHandleSupport.createSavedStateHandle(extras));
            // modelClass is not checked, so the unchecked cast returns a TapToAddViewModel
            // whatever T was requested.
            TapToAddViewModel viewModel = viewModelComponent.getViewModel();
            return (T) viewModel;
        }

        @Override
        public <T extends ViewModel> T create(KClass<T> kClass, CreationExtras creationExtras) {
            return (T) ViewModelProvider.Factory.super.create(kClass, creationExtras);
        }
    }
}
