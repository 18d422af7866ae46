/*
 * Declares the view model graph's entry point and the factory that builds it. Every input, from
 * the metadata and modes to the saved state handle, is supplied at build time, and getViewModel
 * reads out the result.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import java.util.Set;

/**
 * The view model's graph, built once per view model from the screen args and the creation extras.
 */
public interface TapToAddViewModelComponent {
    TapToAddViewModel getViewModel();

    interface Factory {
        TapToAddViewModelComponent build(PaymentMethodMetadata paymentMethodMetadata, Object mode, Object eventMode, String paymentElementCallbackIdentifier, Set<String> productUsage, Application application, SavedStateHandle savedStateHandle);
    }
}
