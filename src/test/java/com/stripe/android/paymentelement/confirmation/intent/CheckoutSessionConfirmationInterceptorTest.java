/*
 * Tests that the assisted factory for the checkout session interceptor combines its two sources of
 * input. The session, customer and attribution metadata come in through create, while the context,
 * repository, session repository and request options come from Dagger providers.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import static dagger.internal.InstanceFactory.create;
import static org.junit.Assert.*;

import com.stripe.android.lpmfoundations.paymentmethod.*;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.networking.StripeRepository;
import java.util.List;
import org.junit.Test;

public class CheckoutSessionConfirmationInterceptorTest {
    @Test
    public void factoryBuildsInterceptorFromArgumentsAndProviders() {
        Object context = new android.content.ContextWrapper(null), sessions = new com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository(null, null, null, null);
        Object repository = (StripeRepository) (i, k) -> null, options = new com.stripe.android.core.networking.ApiRequest.Options();
        // The generated Impl wraps the inner factory and exposes it as the Factory interface that
        // callers use.
        var factory = (CheckoutSessionConfirmationInterceptor.Factory) CheckoutSessionConfirmationInterceptor_Factory_Impl.create(CheckoutSessionConfirmationInterceptor_Factory.create(create(context), create(repository), create(sessions), create(options))).get();
        var session = new IntegrationMetadata.CheckoutSession("cs_1");
        CustomerMetadata customer = new CustomerMetadata() { };
        ClientAttributionMetadata attribution = new ClientAttributionMetadata() { };
        var i = factory.create(session, customer, attribution);
        // The first three fields come from the create call, and the other four from the providers,
        // in order.
        assertEquals(List.of(session, customer, attribution, context, repository, sessions, options), List.of(i.checkoutSession, i.customerMetadata, i.clientAttributionMetadata, i.context, i.stripeRepository, i.checkoutSessionRepository, i.requestOptions));
    }
}
