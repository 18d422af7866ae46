/*
 * Builds the tap-to-add view model from the screen's arguments. The constructor stores the seven
 * inputs, then makes a scope provider and a view model provider, both wrapped by Dagger's
 * DoubleCheck so that each creates its value once per component. The view model factory receives
 * the component itself and the same scope provider, so the view model and anything else that reads
 * viewModelScopeProvider share one scope.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import java.util.Set;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Wires the view model graph from the module factories. The view model scope is kept once per
 * component, so the view model cancels the same scope the graph handed out.
 */
public final class DaggerTapToAddViewModelComponent implements TapToAddViewModelComponent {
    final PaymentMethodMetadata paymentMethodMetadata;
    final Object mode;
    final Object eventMode;
    final String paymentElementCallbackIdentifier;
    final Set<String> productUsage;
    final Application application;
    final SavedStateHandle savedStateHandle;
    final Provider viewModelScopeProvider;
    private final Provider tapToAddViewModelProvider;

    private DaggerTapToAddViewModelComponent(PaymentMethodMetadata paymentMethodMetadata, Object mode, Object eventMode, String paymentElementCallbackIdentifier, Set<String> productUsage, Application application, SavedStateHandle savedStateHandle) {
        this.paymentMethodMetadata = paymentMethodMetadata;
        this.mode = mode;
        this.eventMode = eventMode;
        this.paymentElementCallbackIdentifier = paymentElementCallbackIdentifier;
        this.productUsage = productUsage;
        this.application = application;
        this.savedStateHandle = savedStateHandle;
        this.viewModelScopeProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory.create());
        // The scope provider must already exist here, because the view model factory is built from
        // it.
        this.tapToAddViewModelProvider = DoubleCheck.provider(TapToAddViewModel_Factory.create(InstanceFactory.create(this), viewModelScopeProvider));
    }

    public static TapToAddViewModelComponent.Factory factory() {
        // Because of the constructor reference, Factory's method must take the seven values in the
        // constructor's order.
        return DaggerTapToAddViewModelComponent::new;
    }

    @Override
    public TapToAddViewModel getViewModel() {
        // Every call returns the same view model instance for this component.
        return (TapToAddViewModel) tapToAddViewModelProvider.get();
    }
}
