/*
 * Checks that the dependency-injection factories for the payment sheet modules and repositories
 * build their values from the providers they are given. Each input is wrapped as a provider with
 * InstanceFactory.create and passed to a factory's create method. Calling get() then builds the
 * result, which the test compares by identity with the inputs. The second test covers the no-op
 * promotions helper and the set of payment method codes that support promotions.
 */
package com.stripe.android.paymentsheet.repositories;

import static dagger.internal.InstanceFactory.create;
import static org.junit.Assert.*;

import com.stripe.android.model.*;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.paymentsheet.injection.*;
import java.util.*;
import org.junit.Test;
import ui.CoroutineScope;

public class PaymentSheetFactoriesTest {
    /**
     * One anonymous experiment handler is shared, so both promotions-helper factories receive the
     * same object.
     */
    private final Object handler = new com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler() { };

    @Test
    public void moduleAndRepositoryFactoriesBuildTheirValues() {
        android.app.Application app = new android.app.Application();
        // The image loader keeps the exact application it was given as its context.
        assertSame(app, PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory.create(create(app)).get().context);
        // Each get() builds a new holder factory, so two calls give different instances.
        assertNotSame(PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory.create().get(), PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory.create().get());
        assertNotNull(PaymentSheetViewModelModule_ProvideViewModelScopeFactory.create(new PaymentSheetViewModelModule()).get());
        PaymentOptionsViewModelModule module = new PaymentOptionsViewModelModule();
        CoroutineScope scope = PaymentOptionsViewModelModule_ProvideViewModelScopeFactory.create(module).get();
        var affirm = List.of(new PaymentMethodMessagePromotion("affirm"));
        // The messaging helper reports the promotions from the launch args as the same list
        // object.
        assertSame(affirm, PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory.create(module, create(new com.stripe.android.paymentsheet.PaymentOptionContract.Args(affirm)), create(handler)).get().getPromotions());

        Object params = new ElementsSessionClientParams(), client = new com.stripe.android.core.networking.StripeNetworkClient() { };
        // Kotlin Function0 lambdas serve as the key and account providers; the repository must
        // store these provider objects themselves.
        kotlin.jvm.functions.Function0<String> key = () -> "pk", account = () -> "acct";
        var checkout = CheckoutSessionRepository_Factory.create(create(params), create(client), create(key), create(account)).get();
        assertEquals(List.of(client, key, account), List.of(checkout.stripeNetworkClient, checkout.publishableKeyProvider, checkout.stripeAccountIdProvider));
        Object customers = new CustomerRepository() { };
        // The saved-method repository takes the checkout repository built just above, so the chain
        // of providers is checked end to end.
        var saved = DefaultSavedPaymentMethodRepository_Factory.create(create(customers), create(checkout)).get();
        assertEquals(List.of(customers, checkout), List.of(saved.customerRepository, saved.checkoutSessionRepository));
        assertNotSame(NoOpPromotionsHelper_Factory.create().get(), NoOpPromotionsHelper_Factory.create().get());

        // The repository lambda returns the list only for key pk, which matches the configuration,
        // so a non-null result shows the configured key reaches the request. The context is built
        // from Runnable::run, which runs each task on the calling thread, and the result is read
        // straight after the fetch.
        var helper = DefaultPaymentMethodMessagePromotionsHelper_Factory.create(create((StripeRepository) (i, pk) -> pk.equals("pk") ? affirm : null), create(new com.stripe.android.PaymentConfiguration("pk")), create(scope), create(new yh.CoroutineContext(Runnable::run)), create(handler)).get();
        helper.fetchPromotionsAsync(null);
        assertSame(affirm, helper.getPromotions());
    }

    @Test
    public void noOpHelperGivesNothingAndSupportedTypesAreListed() {
        NoOpPromotionsHelper helper = new NoOpPromotionsHelper();
        // The no-op helper ignores the fetch, so both lookups stay null.
        helper.fetchPromotionsAsync(null);
        assertNull(helper.getPromotions());
        assertNull(helper.getPromotionIfAvailableForCode("klarna", null));
        assertEquals(Set.of("klarna", "affirm", "afterpay_clearpay"), PromotionSupportedPaymentMethods.INSTANCE.getSupportedPaymentMethods());
    }
}
