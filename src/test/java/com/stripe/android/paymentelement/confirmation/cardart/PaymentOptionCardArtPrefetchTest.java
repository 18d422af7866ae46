package com.stripe.android.paymentelement.confirmation.cardart;

import static org.junit.Assert.*;

import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.paymentsheet.PaymentOptionCardArtProvider;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.List;

import ng.InstanceFactory;
import org.junit.Test;
import ui.CoroutineScope;
import ui.CoroutineScopes;
import yh.WorkContext;

public class PaymentOptionCardArtPrefetchTest {
    @Test
    public void scopeFactoryAndDefinitionFactoryBuildTheirValues() {
        CoroutineScope scope = PaymentOptionCardArtPrefetchConfirmationModule_Companion_ProvidesCoroutineScopeFactory.create().get();
        assertSame(CoroutineScopes.scope, scope);
        StripeImageLoader loader = new StripeImageLoader(new android.content.ContextWrapper(null));
        PaymentOptionCardArtProvider cardArt = new PaymentOptionCardArtProvider() { };
        WorkContext work = new WorkContext(Runnable::run);
        ErrorReporter errors = new ErrorReporter() { };
        PaymentOptionCardArtPrefetchConfirmationDefinition definition = PaymentOptionCardArtPrefetchConfirmationDefinition_Factory.create(InstanceFactory.create(loader), InstanceFactory.create(scope), InstanceFactory.create(cardArt), InstanceFactory.create(work), InstanceFactory.create(errors)).get();
        assertEquals(List.of(loader, scope, cardArt, work, errors), List.of(definition.stripeImageLoader, definition.coroutineScope, definition.paymentOptionCardArtProvider, definition.workContext, definition.errorReporter));
    }
}
