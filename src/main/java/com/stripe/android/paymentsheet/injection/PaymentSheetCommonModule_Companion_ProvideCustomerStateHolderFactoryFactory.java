/*
 * Supplies the CustomerStateHolder.Factory from the module's companion object, which takes no
 * inputs, so one shared factory object of this class serves every caller.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.paymentsheet.CustomerStateHolder;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Kept in a nested holder class so the single instance is created by JVM class
         * initialisation on the first create call, with no explicit locking.
         */
        static final PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory INSTANCE =
                new PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory();

        private InstanceHolder() {}
    }

    public static PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CustomerStateHolder.Factory provideCustomerStateHolderFactory() {
        // A null from the companion is rejected with an exception.
        return Preconditions.checkNotNullFromProvides(PaymentSheetCommonModule.Companion.provideCustomerStateHolderFactory());
    }

    @Override
    public CustomerStateHolder.Factory get() {
        return provideCustomerStateHolderFactory();
    }
}
