/*
 * Tests the tap-to-add view model factory and the Dagger module providers behind it. The factory
 * pulls its arguments from a supplier and needs an application in the creation extras before it
 * builds a component that owns the view model. The view model's coroutine scope must be cancelled
 * when the view model is cleared. The providers must build a new object on every call, or pass
 * through the values they are given.
 */
package com.stripe.android.common.taptoadd;

import static dagger.internal.InstanceFactory.create;
import static org.junit.Assert.*;

import androidx.lifecycle.*;
import com.stripe.android.paymentelement.*;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import java.util.*;
import org.junit.Test;
import ui.CoroutineScope;

public class TapToAddViewModelTest {
    /**
     * A plain Application serves both as the APPLICATION_KEY extra and as the context the
     * providers receive.
     */
    private final android.app.Application app = new android.app.Application();

    @Test
    public void factoryBuildsViewModelWhoseScopeIsCancelledOnCleared() {
        var metadata = new com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata();
        // The supplier's fourth argument, "id-1", becomes the component's callback identifier.
        var factory = new TapToAddViewModel.Factory(() -> new TapToAddContract.Args(metadata, "m", "e", "id-1", Set.of()));
        var extras = new androidx.lifecycle.viewmodel.CreationExtras();
        extras.map.put(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, 1);
        extras.map.put(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, 2);
        // The owner keys alone are not enough: without APPLICATION_KEY, create fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> factory.create(TapToAddViewModel.class, extras));
        extras.map.put(ViewModelProvider.APPLICATION_KEY, app);

        var vm = factory.create(TapToAddViewModel.class, extras);
        // The component holds both the view model it built and the values it injected.
        var c = (DaggerTapToAddViewModelComponent) vm.getComponent();
        assertSame(vm, c.getViewModel());
        assertEquals(List.of(metadata, "id-1", app), List.of(c.paymentMethodMetadata, c.paymentElementCallbackIdentifier, c.application));
        // The scope provider hands out the view model's own scope, which is live until the view
        // model is cleared.
        var scope = (CoroutineScope) c.viewModelScopeProvider.get();
        assertFalse(scope.cancelled);
        vm.onCleared();
        assertTrue(scope.cancelled);
        // Creating without extras is not supported.
        assertThrows(UnsupportedOperationException.class, () -> factory.create(TapToAddViewModel.class));
    }

    @Test
    public void moduleFactoriesBuildTheirValues() {
        // The context provider passes the app through to the image loader's context.
        assertSame(app, TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory.create(TapToAddViewModelModule_Companion_ProvidesContextFactory.create(create(app))).get().context);
        AnalyticEventCallback callback = event -> { };
        // The callback is stored in the shared static map under "id-2", and the provider looks it
        // up by that identifier.
        PaymentElementCallbackReferences.analyticEventCallbacks.put("id-2", callback);
        assertSame(callback, TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory.create(create("id-2")).get());
        assertEquals(Arrays.asList(true, false, null), Arrays.asList(TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory.create().get(), TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create().get(), TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory.create().get()));
        // Each get builds a new configuration instead of caching one, and the duration provider
        // below behaves the same way.
        assertNotSame(TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory.create().get(), TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory.create().get());
        assertNotSame(TapToAddViewModelModule_Companion_ProvideDurationProviderFactory.create().get(), TapToAddViewModelModule_Companion_ProvideDurationProviderFactory.create().get());
        var scope = TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory.create().get();

        List<Object> seen = new ArrayList<>();
        ConfirmationHandler handler = (caller, owner) -> { seen.add(caller); seen.add(owner); };
        // The factory is called with the scope, and its result is returned as is.
        assertSame(handler, TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory.create(create((ConfirmationHandler.Factory) s -> { seen.add(s); return handler; }), create(scope)).get());
        Object caller = new androidx.activity.result.ActivityResultCaller() { }, owner = new LifecycleOwner() { };
        // Building the registrar registers the caller and owner with the handler, which records
        // them.
        TapToAddRegistrar_Factory.create(create(handler), create(caller), create(owner)).get();
        // The order shows the scope was handed over first, then the caller and the owner.
        assertEquals(List.of(scope, caller, owner), seen);
    }
}
