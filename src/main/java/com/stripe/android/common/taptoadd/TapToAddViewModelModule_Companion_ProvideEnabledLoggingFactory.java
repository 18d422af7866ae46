package com.stripe.android.common.taptoadd;

import ng.f_2;

/**
 * The class holds no state, so a single holder instance serves all create calls.
 */
public final class TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory implements f_2 {

    public static final class InstanceHolder {
        static final TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideEnabledLogging() {
        return TapToAddViewModelModule.Companion.provideEnabledLogging();
    }

    @Override
    public Boolean get() {
        // Boxes the companion's flag on each get.
        return Boolean.valueOf(provideEnabledLogging());
    }
}
