package com.stripe.android.common.taptoadd;

import dagger.internal.Provider;

public final class TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory implements Provider {

    public static final class InstanceHolder {
        static final TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returned as a boxed Integer, not an int, and without the Preconditions.checkNotNullFromProvides
     * step used by the object providers here.
     */
    public static Integer providesStatusBarColor() {
        return TapToAddViewModelModule.Companion.providesStatusBarColor();
    }

    @Override
    public Integer get() {
        return providesStatusBarColor();
    }
}
