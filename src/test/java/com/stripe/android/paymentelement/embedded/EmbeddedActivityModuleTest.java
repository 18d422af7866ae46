package com.stripe.android.paymentelement.embedded;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.lifecycle.b1_2;

import com.stripe.android.common.taptoadd.TapToAddHelper;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.repositories.PaymentMethodMessagePromotionsHelper;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;

import java.util.HashMap;
import java.util.List;

import ng.InstanceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.e0_2;

@RunWith(RobolectricTestRunner.class)
public class EmbeddedActivityModuleTest {
    @Test
    public void companionFactoriesBuildTheirValues() {
        Application app = RuntimeEnvironment.getApplication();
        e0_2 scope = EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory.create().get();
        assertNotSame(scope, EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory.create().get());
        assertSame(app, EmbeddedActivityModule_Companion_ProvidesContextFactory.create(InstanceFactory.create(app)).get());
        assertSame(app, EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory.create(InstanceFactory.create(app)).get().context);
        assertNotNull(EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory.create().get());
        assertNotNull(EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory.create().get());

        ConfirmationHandler handler = (caller, owner) -> { };
        assertSame(handler, EmbeddedActivityModule_Companion_ProvideConfirmationHandlerFactory.create(InstanceFactory.create(s -> s == scope ? handler : null), InstanceFactory.create(scope)).get());
        assertNotNull(EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory.create(InstanceFactory.create(new com.stripe.android.paymentelement.embedded.manage.InitialManageScreenFactory() { }), InstanceFactory.create(scope), InstanceFactory.create(new com.stripe.android.paymentsheet.analytics.EventReporter() { })).get());
        DefaultVerticalModeFormInteractor interactor = new DefaultVerticalModeFormInteractor() { };
        assertSame(interactor, EmbeddedActivityModule_Companion_ProvideFormInteractorFactory.create(InstanceFactory.create(() -> interactor)).get());
        SavedPaymentMethodMutator mutator = new SavedPaymentMethodMutator() { };
        assertSame(mutator, EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory.create(InstanceFactory.create(() -> mutator)).get());
        assertThrows(NullPointerException.class, () -> EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory.create(InstanceFactory.create(() -> null)).get());

        PaymentMethodMetadata metadata = new PaymentMethodMetadata();
        assertSame(metadata, EmbeddedActivityModule_Companion_ProvidePaymentMethodMetadataFlowFactory.create(InstanceFactory.create(metadata)).get().value);
        com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper linkHelper = new com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper() { };
        Object stateHolder = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder.class}, (p, m, a) -> null);
        SavedPaymentMethodConfirmInteractor.Factory confirmFactory = EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory.create(InstanceFactory.create(scope), InstanceFactory.create(metadata), InstanceFactory.create((com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder) stateHolder), InstanceFactory.create(linkHelper)).get();
        assertEquals(List.of(scope, metadata, stateHolder, linkHelper), List.of(confirmFactory.coroutineScope, confirmFactory.paymentMethodMetadata, confirmFactory.stateHolder, confirmFactory.linkFormHelper));

        b1_2 handle = new b1_2(new HashMap<>());
        assertSame(handle, EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory.create(InstanceFactory.create(handle)).get().savedStateHandle);

        PaymentMethodMessagePromotion klarna = new PaymentMethodMessagePromotion(PaymentMethod.Type.Klarna.code);
        PaymentMethodMessagePromotionsHelper promotions = EmbeddedActivityModule_Companion_ProvidesPaymentMethodMessagePromotionHelperFactory.create(InstanceFactory.create(klarna), InstanceFactory.create(new com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler() { })).get();
        assertEquals(List.of(klarna), promotions.getPromotions());
        assertSame(klarna, promotions.getPromotionIfAvailableForCode("klarna", metadata));
        assertNull(promotions.getPromotionIfAvailableForCode("affirm", metadata));

        EmbeddedSelectionHolder selectionHolder = new EmbeddedSelectionHolder();
        CustomerStateHolder customerStateHolder = new CustomerStateHolder() { };
        TapToAddHelper tapToAddHelper = new TapToAddHelper() { };
        PaymentSelection.Saved added = new PaymentSelection.Saved(new PaymentMethod(PaymentMethod.Type.Card));
        TapToAddHelper.Factory helperFactory = (s, m, c, onSelected) -> {
            assertEquals(List.of(scope, metadata, customerStateHolder), List.of(s, m, c));
            onSelected.accept(added);
            return tapToAddHelper;
        };
        assertSame(tapToAddHelper, EmbeddedActivityModule_Companion_ProvidesTapToAddHelperFactory.create(InstanceFactory.create(scope), InstanceFactory.create(new EmbeddedPaymentElement.Configuration()), InstanceFactory.create(helperFactory), InstanceFactory.create(selectionHolder), InstanceFactory.create(customerStateHolder), InstanceFactory.create(metadata)).get());
        assertSame(added, selectionHolder.getSelection());
    }
}
