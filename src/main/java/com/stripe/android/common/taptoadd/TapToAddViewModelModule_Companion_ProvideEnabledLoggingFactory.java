/*
 * Serves the module's logging flag as a boxed Boolean through one shared Provider instance.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Provider;

public final class TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory implements Provider {

    public static final class InstanceHolder {
        static final TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The result is a primitive boolean, so it needs no null check, unlike the object providers.
     * get boxes it with Boolean.valueOf, which reuses the two cached Boolean constants.
     */
    public static boolean provideEnabledLogging() {
        return TapToAddViewModelModule.Companion.provideEnabledLogging();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideEnabledLogging());
    }
}
