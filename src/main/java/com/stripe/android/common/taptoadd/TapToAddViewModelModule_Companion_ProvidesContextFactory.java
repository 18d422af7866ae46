/*
 * Turns the Application into the Context binding by passing it to the module's providesContext and
 * rejecting a null result. A fresh call reaches the module on each get.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;
import android.content.Context;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TapToAddViewModelModule_Companion_ProvidesContextFactory implements Provider {
    private final Provider applicationProvider;

    private TapToAddViewModelModule_Companion_ProvidesContextFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static TapToAddViewModelModule_Companion_ProvidesContextFactory create(Provider applicationProvider) {
        return new TapToAddViewModelModule_Companion_ProvidesContextFactory(applicationProvider);
    }

    public static Context providesContext(Application application) {
        // If the module returns null, this throws NullPointerException here, and the null never
        // reaches the caller.
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.providesContext(application));
    }

    @Override
    public Context get() {
        // The cast assumes the provider yields an Application. Otherwise a ClassCastException is
        // thrown here.
        return providesContext((Application) this.applicationProvider.get());
    }
}
