/*
 * Decides whether a payment method confirmation option qualifies for a confirmation challenge. New
 * options qualify whenever the injected card check accepts them, while saved options must also
 * report that a new payment method was transformed for confirmation.
 */
package com.stripe.android.paymentelement.confirmation;

import kotlin.NoWhenBranchMatchedException;

public final class DefaultIsEligibleForConfirmationChallenge implements IsEligibleForConfirmationChallenge {

    public static final int $stable = 8;
    private final IsCardPaymentMethodForChallenge isCardPaymentMethodForChallenge;

    public DefaultIsEligibleForConfirmationChallenge(IsCardPaymentMethodForChallenge isCardPaymentMethodForChallenge) {
        this.isCardPaymentMethodForChallenge = isCardPaymentMethodForChallenge;
    }

    @Override
    public boolean invoke(PaymentMethodConfirmationOption confirmationOption) {
        if (confirmationOption instanceof PaymentMethodConfirmationOption.New) {
            return isCardPaymentMethodForChallenge.invoke(confirmationOption);
        }
        if (confirmationOption instanceof PaymentMethodConfirmationOption.Saved) {
            // The card check runs first, so the saved-option flag is read only when that check
            // returns true.
            return isCardPaymentMethodForChallenge.invoke(confirmationOption) && ((PaymentMethodConfirmationOption.Saved) confirmationOption).getNewPMTransformedForConfirmation();
        }
        // Any other option subtype ends up here.
        throw new NoWhenBranchMatchedException();
    }
}
