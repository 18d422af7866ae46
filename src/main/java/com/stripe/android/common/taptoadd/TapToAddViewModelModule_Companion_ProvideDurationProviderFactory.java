/*
 * Hands out the module's DurationProvider through a Dagger Provider held in one lazily built,
 * shared instance. get and the static provideDurationProvider both call the module on each use and
 * reject a null result.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TapToAddViewModelModule_Companion_ProvideDurationProviderFactory implements Provider {

    /**
     * INSTANCE is created on first access to this nested class, which create triggers.
     */
    public static final class InstanceHolder {
        static final TapToAddViewModelModule_Companion_ProvideDurationProviderFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideDurationProviderFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvideDurationProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DurationProvider provideDurationProvider() {
        // Every returned provider passes through Preconditions.checkNotNullFromProvides, not only
        // the first one.
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideDurationProvider());
    }

    @Override
    public DurationProvider get() {
        // Nothing is cached here, so each get asks the module again.
        return provideDurationProvider();
    }
}
