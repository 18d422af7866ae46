/*
 * Holds the Args value that carries the screen's inputs; the class itself cannot be constructed.
 * Args stores five values and exposes each through a getter, and these match the first five inputs
 * that the view model component's constructor takes.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import java.util.Set;

/**
 * Contract of the tap-to-add screen. Its Args carry what the screen's view model graph is built
 * from.
 */
public final class TapToAddContract {
    private TapToAddContract() {
    }

    public static final class Args {
        private final PaymentMethodMetadata paymentMethodMetadata;
        private final Object mode;
        private final Object eventMode;
        private final String paymentElementCallbackIdentifier;
        private final Set<String> productUsage;

        /**
         * Values are stored as given: the set is not copied, so a caller's later change to it
         * shows through getProductUsage, and nulls are not rejected.
         */
        public Args(PaymentMethodMetadata paymentMethodMetadata, Object mode, Object eventMode, String paymentElementCallbackIdentifier, Set<String> productUsage) {
            this.paymentMethodMetadata = paymentMethodMetadata;
            this.mode = mode;
            this.eventMode = eventMode;
            this.paymentElementCallbackIdentifier = paymentElementCallbackIdentifier;
            this.productUsage = productUsage;
        }

        public PaymentMethodMetadata getPaymentMethodMetadata() {
            return paymentMethodMetadata;
        }

        public Object getMode() {
            return mode;
        }

        public Object getEventMode() {
            return eventMode;
        }

        public String getPaymentElementCallbackIdentifier() {
            return paymentElementCallbackIdentifier;
        }

        public Set<String> getProductUsage() {
            return productUsage;
        }
    }
}
