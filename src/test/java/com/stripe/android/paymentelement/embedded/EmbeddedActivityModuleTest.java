/*
 * Tests the companion providers of the embedded activity module. Some must build a new object on
 * each get, while others must pass on the value, scope or metadata they were given. A few
 * providers also wire their inputs together: the confirmation handler is chosen by the scope it
 * receives, and the tap-to-add helper's selection callback writes into the selection holder.
 */
package com.stripe.android.paymentelement.embedded;

import static dagger.internal.InstanceFactory.create;
import static org.junit.Assert.*;

import com.stripe.android.common.analytics.experiment.*;
import com.stripe.android.common.spms.*;
import com.stripe.android.common.taptoadd.TapToAddHelper;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.*;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.embedded.manage.*;
import com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder;
import com.stripe.android.paymentsheet.*;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.verticalmode.*;
import java.util.*;
import org.junit.Test;

public class EmbeddedActivityModuleTest {
    /**
     * The raw Provider type lets a value of any type be passed where a typed provider parameter is
     * expected.
     */
    static dagger.internal.Provider p(Object value) {
        return create(value);
    }

    @Test
    public void companionFactoriesBuildTheirValues() {
        Object app = new android.app.Application();
        assertSame(app, EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory.create(EmbeddedActivityModule_Companion_ProvidesContextFactory.create(p(app))).get().context);
        var scope = EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory.create().get();
        // Each get creates a new scope instead of reusing one.
        assertNotSame(scope, EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory.create().get());
        assertNotSame(EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory.create().get(), EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory.create().get());
        assertNotSame(EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory.create().get(), EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory.create().get());
        ConfirmationHandler handler = (caller, owner) -> { };
        // The factory lambda returns the handler only for the scope it is given, so the identity
        // check also proves the scope was passed on.
        assertSame(handler, EmbeddedActivityModule_Companion_ProvideConfirmationHandlerFactory.create(create(s -> s == scope ? handler : null), create(scope)).get());
        Object screens = new InitialManageScreenFactory() { }, reporter = new EventReporter() { };
        var navigator = EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory.create(p(screens), create(scope), p(reporter)).get();
        // The navigator keeps the screen factory, the scope and the reporter in their own fields.
        assertEquals(List.of(screens, scope, reporter), List.of(navigator.initialManageScreenFactory, navigator.coroutineScope, navigator.eventReporter));
        var form = new DefaultVerticalModeFormInteractor() { };
        // The provider returns the object the supplier produces, and the mutator provider below
        // does the same.
        assertSame(form, EmbeddedActivityModule_Companion_ProvideFormInteractorFactory.create(create(() -> form)).get());
        var mutator = new SavedPaymentMethodMutator() { };
        assertSame(mutator, EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory.create(create(() -> mutator)).get());

        var metadata = new PaymentMethodMetadata();
        // The metadata is wrapped in a flow whose current value is the very same object.
        assertSame(metadata, EmbeddedActivityModule_Companion_ProvidePaymentMethodMetadataFlowFactory.create(create(metadata)).get().getValue());
        // A proxy whose methods all return null stands for the state holder, since only its
        // identity is checked.
        Object holder = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SheetActivityStateHolder.class}, (p, m, a) -> null);
        Object link = new SavedPaymentMethodLinkFormHelper() { };
        var f = EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory.create(create(scope), create(metadata), p(holder), p(link)).get();
        // The confirm interactor factory keeps each input in its own field, in the order given.
        assertEquals(List.of(scope, metadata, holder, link), List.of(f.coroutineScope, f.paymentMethodMetadata, f.stateHolder, f.linkFormHelper));
        Object handle = new androidx.lifecycle.SavedStateHandle(new HashMap<>());
        // The link account holder keeps the very handle it is given.
        assertSame(handle, EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory.create(p(handle)).get().savedStateHandle);
        var klarna = new PaymentMethodMessagePromotion("klarna");
        // The helper hands back the promotion whose code matches "klarna".
        assertSame(klarna, EmbeddedActivityModule_Companion_ProvidesPaymentMethodMessagePromotionHelperFactory.create(create(klarna), p(new PaymentMethodMessagePromotionsExperimentHandler() { })).get().getPromotionIfAvailableForCode("klarna", metadata));

        var selection = new EmbeddedSelectionHolder();
        var added = new PaymentSelection.Saved(new PaymentMethod(PaymentMethod.Type.Card));
        TapToAddHelper helper = new TapToAddHelper() { };
        // The factory calls the selection callback at once with the saved card before returning
        // the helper.
        TapToAddHelper.Factory factory = (s, m, c, onSelected) -> { onSelected.accept(added); return helper; };
        assertSame(helper, EmbeddedActivityModule_Companion_ProvidesTapToAddHelperFactory.create(create(scope), p(new EmbeddedPaymentElement.Configuration()), create(factory), create(selection), p(new CustomerStateHolder() { }), create(metadata)).get());
        // The callback wired by the provider writes into the selection holder, so the holder ends
        // up with the selection the factory passed it.
        assertSame(added, selection.getSelection());
    }
}
