/*
 * Exposes the module's manual-confirmation flag as a Dagger Provider through one shared instance.
 * create returns the same holder instance each time, and get boxes the primitive result into a
 * Boolean on every call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Provider;

public final class TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory implements Provider {

    /**
     * INSTANCE is built on first access to this nested class, which create triggers, following
     * Java's lazy class initialization.
     */
    public static final class InstanceHolder {
        static final TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory();

        private InstanceHolder() {
        }
    }

    public static TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideAllowsManualConfirmation() {
        return TapToAddViewModelModule.Companion.provideAllowsManualConfirmation();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideAllowsManualConfirmation());
    }
}
