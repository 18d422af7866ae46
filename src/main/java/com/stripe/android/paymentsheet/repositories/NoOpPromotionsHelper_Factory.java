package com.stripe.android.paymentsheet.repositories;

import ng.f_2;

/**
 * create() always returns one shared factory, but each get() still builds a new
 * NoOpPromotionsHelper.
 */
public final class NoOpPromotionsHelper_Factory implements f_2 {

    public static final class InstanceHolder {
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

    @Override // ng.f_2
    public NoOpPromotionsHelper get() {
        return newInstance();
    }
}
