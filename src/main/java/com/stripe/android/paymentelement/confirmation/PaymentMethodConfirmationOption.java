/*
 * Models the two shapes of payment method confirmation as immutable final classes. New carries
 * only create params, and Saved carries an existing payment method plus a flag. Callers branch
 * with instanceof, as the card check in ConfirmationHandlerModule does.
 */
package com.stripe.android.paymentelement.confirmation;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * Confirmation with a payment method: a new one from create params, or a saved one.
 */
public interface PaymentMethodConfirmationOption {
    /**
     * Holds the create params unchanged; the card check reads their typeCode.
     */
    final class New implements PaymentMethodConfirmationOption {
        private final PaymentMethodCreateParams createParams;

        public New(PaymentMethodCreateParams createParams) {
            this.createParams = createParams;
        }

        public PaymentMethodCreateParams getCreateParams() {
            return createParams;
        }
    }

    final class Saved implements PaymentMethodConfirmationOption {
        private final PaymentMethod paymentMethod;
        /**
         * Set once in the constructor; no code here changes it afterwards.
         */
        private final boolean newPMTransformedForConfirmation;

        public Saved(PaymentMethod paymentMethod, boolean newPMTransformedForConfirmation) {
            this.paymentMethod = paymentMethod;
            this.newPMTransformedForConfirmation = newPMTransformedForConfirmation;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        /** True when this saved method was just created from a new one for this confirmation. */
        public boolean getNewPMTransformedForConfirmation() {
            return newPMTransformedForConfirmation;
        }
    }
}
