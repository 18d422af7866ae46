/*
 * Supplies the card check for confirmation challenges through one shared companion instance. The
 * check decides by the option's concrete class, then by the payment method type.
 */
package com.stripe.android.paymentelement.confirmation.injection;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.confirmation.IsCardPaymentMethodForChallenge;
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption;

public interface ConfirmationHandlerModule {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        /** New options are checked by their create-params type code, saved ones by their type. */
        public IsCardPaymentMethodForChallenge providesIsCardPaymentMethod() {
            return option -> {
                if (option instanceof PaymentMethodConfirmationOption.New) {
                    // The comparison starts from the constant's side, so a null typeCode yields
                    // false instead of a null dereference.
                    return PaymentMethod.Type.Card.code.equals(((PaymentMethodConfirmationOption.New) option).getCreateParams().typeCode);
                }
                // Any other option class yields false, and so does a saved method of another type.
                return option instanceof PaymentMethodConfirmationOption.Saved
                        && ((PaymentMethodConfirmationOption.Saved) option).getPaymentMethod().type == PaymentMethod.Type.Card;
            };
        }
    }
}
