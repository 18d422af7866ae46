/*
 * A single-method check that ConfirmationHandlerModule supplies as a lambda.
 */
package com.stripe.android.paymentelement.confirmation;

/** Whether the option pays with a card. */
public interface IsCardPaymentMethodForChallenge {
    boolean invoke(PaymentMethodConfirmationOption confirmationOption);
}
