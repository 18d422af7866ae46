package com.stripe.android.paymentelement.confirmation.intent;

import static org.junit.Assert.*;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.IntegrationMetadata;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository;

import java.util.List;

import ng.InstanceFactory;
import org.junit.Test;

public class CheckoutSessionConfirmationInterceptorTest {
    @Test
    public void factoryBuildsInterceptorFromArgumentsAndProviders() {
        android.content.Context context = new android.content.ContextWrapper(null);
        StripeRepository repository = (intent, key) -> null;
        CheckoutSessionRepository sessions = new CheckoutSessionRepository(null, null, null, null);
        ApiRequest.Options options = new ApiRequest.Options();
        CheckoutSessionConfirmationInterceptor.Factory factory = (CheckoutSessionConfirmationInterceptor.Factory) CheckoutSessionConfirmationInterceptor_Factory_Impl.create(CheckoutSessionConfirmationInterceptor_Factory.create(InstanceFactory.create(context), InstanceFactory.create(repository), InstanceFactory.create(sessions), InstanceFactory.create(options))).get();
        IntegrationMetadata.CheckoutSession session = new IntegrationMetadata.CheckoutSession("cs_1");
        CustomerMetadata customer = new CustomerMetadata() { };
        ClientAttributionMetadata attribution = new ClientAttributionMetadata() { };
        CheckoutSessionConfirmationInterceptor interceptor = factory.create(session, customer, attribution);
        assertEquals(List.of(session, customer, attribution, context, repository, sessions, options), List.of(interceptor.checkoutSession, interceptor.customerMetadata, interceptor.clientAttributionMetadata, interceptor.context, interceptor.stripeRepository, interceptor.checkoutSessionRepository, interceptor.requestOptions));
        assertNotSame(interceptor, factory.create(session, customer, attribution));
    }
}
