package com.stripe.android.common.taptoadd;

import android.app.Application;
import android.content.Context;

import ng.f_2;

import pj.b_2;

/**
 * Exposes the application as a plain Context for bindings that need one, such as the image loader.
 */
public final class TapToAddViewModelModule_Companion_ProvidesContextFactory implements f_2 {
    private final f_2 applicationProvider;

    private TapToAddViewModelModule_Companion_ProvidesContextFactory(f_2 provider) {
        this.applicationProvider = provider;
    }

    public static TapToAddViewModelModule_Companion_ProvidesContextFactory create(f_2 provider) {
        return new TapToAddViewModelModule_Companion_ProvidesContextFactory(provider);
    }

    public static Context providesContext(Application application) {
        Context context = TapToAddViewModelModule.Companion.providesContext(application);
        b_2.k(context);
        return context;
    }

    @Override
    public Context get() {
        // The cast assumes an Application. TapToAddViewModel.Factory passes
        // requireApplication(extras) into the component.
        return providesContext((Application) this.applicationProvider.get());
    }
}
