/*
 * Tests the confirmation-challenge eligibility check and the card-art prefetch definition factory.
 * Eligibility comes from a card-type predicate: new options qualify if they are cards, and saved
 * options only if they are cards flagged true. The definition factory must copy each provided
 * dependency into the matching field.
 */
package com.stripe.android.paymentelement.confirmation.cardart;

import static com.stripe.android.model.PaymentMethod.Type.*;
import static dagger.internal.InstanceFactory.create;
import static org.junit.Assert.*;

import com.stripe.android.model.*;
import com.stripe.android.paymentelement.confirmation.*;
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption.*;
import com.stripe.android.paymentelement.confirmation.injection.*;
import java.util.List;
import org.junit.Test;

public class ConfirmationFactoriesTest {
    @Test
    public void cardOptionsAreEligibleAndSavedOnesOnlyWhenTransformed() {
        // The eligibility check is built on the predicate that tests whether a payment method is a
        // card.
        var eligible = DefaultIsEligibleForConfirmationChallenge_Factory.create(ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory.create()).get();
        assertTrue(eligible.invoke(new New(new PaymentMethodCreateParams("card"))));
        assertFalse(eligible.invoke(new New(new PaymentMethodCreateParams("klarna"))));
        // A saved card is eligible only when its flag is true; a saved non-card is never eligible.
        assertTrue(eligible.invoke(new Saved(new PaymentMethod(Card), true)));
        assertFalse(eligible.invoke(new Saved(new PaymentMethod(Card), false)));
        assertFalse(eligible.invoke(new Saved(new PaymentMethod(Klarna), true)));
        // An option of neither known kind falls through the Kotlin when and throws
        // NoWhenBranchMatchedException.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> eligible.invoke(new PaymentMethodConfirmationOption() { }));
    }

    @Test
    public void cardArtScopeAndDefinitionFactoriesBuildTheirValues() {
        var scope = PaymentOptionCardArtPrefetchConfirmationModule_Companion_ProvidesCoroutineScopeFactory.create().get();
        // The scope provider returns the shared scope object instead of making a new one.
        assertSame(ui.CoroutineScopes.scope, scope);
        Object loader = new com.stripe.android.uicore.image.StripeImageLoader(new android.content.ContextWrapper(null));
        Object cardArt = new com.stripe.android.paymentsheet.PaymentOptionCardArtProvider() { };
        // Runnable::run makes the work context run tasks immediately on the calling thread.
        Object work = new yh.CoroutineContext(Runnable::run), errors = new com.stripe.android.payments.core.analytics.ErrorReporter() { };
        var d = PaymentOptionCardArtPrefetchConfirmationDefinition_Factory.create(create(loader), create(scope), create(cardArt), create(work), create(errors)).get();
        // Each provided value must land in its own field, in the order the providers were passed.
        assertEquals(List.of(loader, scope, cardArt, work, errors), List.of(d.stripeImageLoader, d.coroutineScope, d.paymentOptionCardArtProvider, d.workContext, d.errorReporter));
    }
}
