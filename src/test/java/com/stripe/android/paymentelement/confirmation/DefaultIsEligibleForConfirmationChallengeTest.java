package com.stripe.android.paymentelement.confirmation;

import static org.junit.Assert.*;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.paymentelement.confirmation.injection.ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory;

import org.junit.Test;

public class DefaultIsEligibleForConfirmationChallengeTest {
    @Test
    public void cardOptionsAreEligibleAndSavedOnesOnlyWhenTransformed() {
        IsEligibleForConfirmationChallenge eligible = DefaultIsEligibleForConfirmationChallenge_Factory.create(ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory.create()).get();
        assertTrue(eligible.invoke(new PaymentMethodConfirmationOption.New(new PaymentMethodCreateParams("card"))));
        assertFalse(eligible.invoke(new PaymentMethodConfirmationOption.New(new PaymentMethodCreateParams("klarna"))));
        assertTrue(eligible.invoke(new PaymentMethodConfirmationOption.Saved(new PaymentMethod(PaymentMethod.Type.Card), true)));
        assertFalse(eligible.invoke(new PaymentMethodConfirmationOption.Saved(new PaymentMethod(PaymentMethod.Type.Card), false)));
        assertFalse(eligible.invoke(new PaymentMethodConfirmationOption.Saved(new PaymentMethod(PaymentMethod.Type.Klarna), true)));
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> eligible.invoke(new PaymentMethodConfirmationOption() { }));
    }
}
