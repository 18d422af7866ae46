/*
 * Supplies the terminal library's TapToPayUxConfiguration through one lazily created, shared
 * Provider instance, and rejects a null result.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory implements Provider {

    /**
     * INSTANCE is built on first access to this nested class, which create triggers.
     */
    public static final class InstanceHolder {
        static final TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TapToPayUxConfiguration providesTapToAddUxConfiguration() {
        // Each call asks the module again, so whether get returns a new or a shared configuration
        // object is up to the module.
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.providesTapToAddUxConfiguration());
    }

    @Override
    public TapToPayUxConfiguration get() {
        return providesTapToAddUxConfiguration();
    }
}
