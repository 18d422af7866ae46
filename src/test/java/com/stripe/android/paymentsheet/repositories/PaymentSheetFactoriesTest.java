package com.stripe.android.paymentsheet.repositories;

import static org.junit.Assert.*;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.StripeRepository;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.injection.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ng.InstanceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.e0_2;

@RunWith(RobolectricTestRunner.class)
public class PaymentSheetFactoriesTest {
    private final PaymentMethodMessagePromotionsExperimentHandler handler = new PaymentMethodMessagePromotionsExperimentHandler() { };

    @Test
    public void moduleAndRepositoryFactoriesBuildTheirValues() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory.create(InstanceFactory.create(app)).get().context);
        assertNotNull(PaymentSheetCommonModule_Companion_ProvideCustomerStateHolderFactoryFactory.create().get());
        assertNotNull(PaymentSheetViewModelModule_ProvideViewModelScopeFactory.create(new PaymentSheetViewModelModule()).get());
        PaymentOptionsViewModelModule optionsModule = new PaymentOptionsViewModelModule();
        e0_2 scope = PaymentOptionsViewModelModule_ProvideViewModelScopeFactory.create(optionsModule).get();
        PaymentMethodMessagePromotion affirm = new PaymentMethodMessagePromotion("affirm");
        PaymentMethodMessagePromotionsHelper prefetched = PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory.create(optionsModule, InstanceFactory.create(new PaymentOptionContract.Args(List.of(affirm))), InstanceFactory.create(handler)).get();
        assertSame(affirm, prefetched.getPromotionIfAvailableForCode("affirm", null));

        ElementsSessionClientParams params = new ElementsSessionClientParams();
        StripeNetworkClient client = new StripeNetworkClient() { };
        ii.a_2<String> key = () -> "pk";
        ii.a_2<String> account = () -> "acct";
        CheckoutSessionRepository checkout = CheckoutSessionRepository_Factory.create(InstanceFactory.create(params), InstanceFactory.create(client), InstanceFactory.create(key), InstanceFactory.create(account)).get();
        assertEquals(List.of(params, client, key, account), List.of(checkout.elementsSessionClientParams, checkout.stripeNetworkClient, checkout.publishableKeyProvider, checkout.stripeAccountIdProvider));
        CustomerRepository customers = new CustomerRepository() { };
        DefaultSavedPaymentMethodRepository saved = DefaultSavedPaymentMethodRepository_Factory.create(InstanceFactory.create(customers), InstanceFactory.create(checkout)).get();
        assertSame(customers, saved.customerRepository);
        assertSame(checkout, saved.checkoutSessionRepository);
        assertNotSame(NoOpPromotionsHelper_Factory.create().get(), NoOpPromotionsHelper_Factory.create().get());

        List<Object> requests = new ArrayList<>();
        PaymentMethodMessagePromotion klarna = new PaymentMethodMessagePromotion("klarna");
        StripeRepository repository = (intent, publishableKey) -> { requests.add(intent); requests.add(publishableKey); return List.of(klarna, new PaymentMethodMessagePromotion("card")); };
        DefaultPaymentMethodMessagePromotionsHelper helper = DefaultPaymentMethodMessagePromotionsHelper_Factory.create(InstanceFactory.create(repository), InstanceFactory.create(new PaymentConfiguration("pk_test")), InstanceFactory.create(scope), InstanceFactory.create(new yh.f_2(Runnable::run)), InstanceFactory.create(handler)).get();
        assertNull(helper.getPromotionIfAvailableForCode("klarna", null));
        StripeIntent intent = new StripeIntent() { };
        helper.fetchPromotionsAsync(intent);
        assertEquals(List.of(intent, "pk_test"), requests);
        assertSame(klarna, helper.getPromotionIfAvailableForCode("klarna", null));
        assertNull(helper.getPromotionIfAvailableForCode("card", null));
        scope.cancel(null);
        helper.fetchPromotionsAsync(intent);
        assertEquals(2, requests.size());
    }

    @Test
    public void noOpHelperGivesNothingAndSupportedTypesAreListed() {
        NoOpPromotionsHelper helper = new NoOpPromotionsHelper();
        helper.fetchPromotionsAsync(new StripeIntent() { });
        assertNull(helper.getPromotions());
        assertNull(helper.getPromotionIfAvailableForCode("klarna", null));
        assertEquals(Set.of("klarna", "affirm", "afterpay_clearpay"), PromotionSupportedPaymentMethods.INSTANCE.getSupportedPaymentMethods());
    }
}
