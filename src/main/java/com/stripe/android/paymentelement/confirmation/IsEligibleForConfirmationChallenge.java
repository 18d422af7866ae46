/*
 * A single-method yes-or-no check over a confirmation option.
 */
package com.stripe.android.paymentelement.confirmation;

public interface IsEligibleForConfirmationChallenge {
    boolean invoke(PaymentMethodConfirmationOption confirmationOption);
}
