/*
 * Dagger module that binds the card-art prefetch definition as a generic ConfirmationDefinition
 * and supplies its coroutine scope through a companion singleton.
 */
package com.stripe.android.paymentelement.confirmation.cardart;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;

import ui.CoroutineScope;
import ui.CoroutineScopes;

public interface PaymentOptionCardArtPrefetchConfirmationModule {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    public final class Companion {
        static final Companion $$INSTANCE = new Companion();
        
        private Companion() {
        }

        /**
         * Every call returns the same static CoroutineScopes.scope object, tagged with the
         * prefetch scope qualifier.
         */
        @PaymentOptionCardArtPrefetchScope
        public final CoroutineScope providesCoroutineScope() {
            return CoroutineScopes.scope;
        }
    }

    ConfirmationDefinition<?, ?, ?, ?> bindsCardArtPrefetchConfirmationDefinition(PaymentOptionCardArtPrefetchConfirmationDefinition paymentOptionCardArtPrefetchConfirmationDefinition);
}
