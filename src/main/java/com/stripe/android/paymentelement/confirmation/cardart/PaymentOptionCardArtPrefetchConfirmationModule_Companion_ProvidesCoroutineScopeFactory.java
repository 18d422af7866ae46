/*
 * Dagger provider for the card-art prefetch coroutine scope. It delegates to the module companion
 * and rejects a null result.
 */
package com.stripe.android.paymentelement.confirmation.cardart;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class PaymentOptionCardArtPrefetchConfirmationModule_Companion_ProvidesCoroutineScopeFactory implements Provider {

    /**
     * The holder idiom creates the single stateless factory only on first use of create.
     */
    public static final class InstanceHolder {
        static final PaymentOptionCardArtPrefetchConfirmationModule_Companion_ProvidesCoroutineScopeFactory INSTANCE = new PaymentOptionCardArtPrefetchConfirmationModule_Companion_ProvidesCoroutineScopeFactory();

        private InstanceHolder() {
        }
    }

    public static PaymentOptionCardArtPrefetchConfirmationModule_Companion_ProvidesCoroutineScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope providesCoroutineScope() {
        // checkNotNullFromProvides throws NullPointerException if the companion method returns
        // null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(PaymentOptionCardArtPrefetchConfirmationModule.Companion_2.providesCoroutineScope());
    }

    @Override
    public CoroutineScope get() {
        return providesCoroutineScope();
    }
}
