/*
 * Supplies, through one shared companion instance, the factory that builds customer state holders.
 * Each call creates a new factory unless the component caches it.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.paymentsheet.CustomerStateHolder;

/**
 * Bindings shared by the payment sheet graphs.
 */
public interface PaymentSheetCommonModule {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        public CustomerStateHolder.Factory provideCustomerStateHolderFactory() {
            return new CustomerStateHolder.Factory();
        }
    }
}
