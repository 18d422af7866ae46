/*
 * Supplies NoOpPromotionsHelper instances. The factory itself is one shared object, but each get
 * call creates a new helper.
 */
package com.stripe.android.paymentsheet.repositories;

import dagger.internal.Provider;

public final class NoOpPromotionsHelper_Factory implements Provider {

    public static final class InstanceHolder {
        /**
         * The nested holder defers creating the factory until create is first called.
         */
        static final NoOpPromotionsHelper_Factory INSTANCE = new NoOpPromotionsHelper_Factory();

        private InstanceHolder() {
        }
    }

    public static NoOpPromotionsHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpPromotionsHelper newInstance() {
        return new NoOpPromotionsHelper();
    }

    @Override // Provider
    public NoOpPromotionsHelper get() {
        return newInstance();
    }
}
