/*
 * Dagger provider for the card payment method check used by the confirmation challenge. It
 * delegates to the confirmation handler module companion and rejects a null result.
 */
package com.stripe.android.paymentelement.confirmation.injection;

import com.stripe.android.paymentelement.confirmation.IsCardPaymentMethodForChallenge;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory implements Provider {

    /**
     * The holder idiom defers creating the single stateless factory until create is first called.
     */
    public static final class InstanceHolder {
        static final ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory INSTANCE = new ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory();

        private InstanceHolder() {
        }
    }

    public static ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IsCardPaymentMethodForChallenge providesIsCardPaymentMethod() {
        // A null result from the companion method makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ConfirmationHandlerModule.Companion.providesIsCardPaymentMethod());
    }

    @Override
    public IsCardPaymentMethodForChallenge get() {
        return providesIsCardPaymentMethod();
    }
}
