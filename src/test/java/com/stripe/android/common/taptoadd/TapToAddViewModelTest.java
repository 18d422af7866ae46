package com.stripe.android.common.taptoadd;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.AnalyticEventCallback;
import com.stripe.android.paymentelement.PaymentElementCallbackReferences;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import java.lang.reflect.Field;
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
public class TapToAddViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void factoryBuildsViewModelWhoseScopeIsCancelledOnCleared() throws Exception {
        PaymentMethodMetadata metadata = new PaymentMethodMetadata();
        TapToAddViewModel.Factory factory = new TapToAddViewModel.Factory(() -> new TapToAddContract.Args(metadata, "mode", "event", "id-1", Set.of("usage")));
        a6.c_2 extras = new a6.c_2();
        extras.map.put(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, new Object());
        extras.map.put(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, new Object());
        assertThrows(IllegalStateException.class, () -> factory.create(TapToAddViewModel.class, extras));
        extras.map.put(ViewModelProvider.APPLICATION_KEY, app);
        Bundle defaults = new Bundle();
        defaults.putString("k", "v");
        extras.map.put(SavedStateHandleSupport.DEFAULT_ARGS_KEY, defaults);

        TapToAddViewModel vm = factory.create(TapToAddViewModel.class, extras);
        DaggerTapToAddViewModelComponent component = (DaggerTapToAddViewModelComponent) vm.getComponent();
        assertSame(vm, component.getViewModel());
        assertSame(metadata, component.paymentMethodMetadata);
        assertEquals("id-1", component.paymentElementCallbackIdentifier);
        assertSame(app, component.application);
        assertEquals("v", component.savedStateHandle.values.get("k"));
        Field field = TapToAddViewModel.class.getDeclaredField("customViewModelScope");
        field.setAccessible(true);
        e0_2 scope = (e0_2) field.get(vm);
        assertFalse(scope.cancelled);
        vm.onCleared();
        assertTrue(scope.cancelled);
        assertThrows(UnsupportedOperationException.class, () -> factory.create(TapToAddViewModel.class));
    }

    @Test
    public void moduleFactoriesBuildTheirValues() {
        assertSame(app, TapToAddViewModelModule_Companion_ProvidesContextFactory.create(InstanceFactory.create(app)).get());
        assertSame(app, TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory.create(InstanceFactory.create(app)).get().context);
        AnalyticEventCallback callback = event -> { };
        PaymentElementCallbackReferences.analyticEventCallbacks.put("id-2", callback);
        assertSame(callback, TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory.create(InstanceFactory.create("id-2")).get());
        assertNull(TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory.create(InstanceFactory.create("none")).get());
        assertTrue(TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory.create().get());
        assertFalse(TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create().get());
        assertNull(TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory.create().get());
        assertNotNull(TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory.create().get());
        assertNotNull(TapToAddViewModelModule_Companion_ProvideDurationProviderFactory.create().get());
        e0_2 scope = TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory.create().get();
        assertNotSame(scope, TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory.create().get());

        List<Object> registered = new ArrayList<>();
        ConfirmationHandler handler = (caller, owner) -> { registered.add(caller); registered.add(owner); };
        List<e0_2> scopes = new ArrayList<>();
        ConfirmationHandler.Factory handlerFactory = s -> { scopes.add(s); return handler; };
        assertSame(handler, TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory.create(InstanceFactory.create(handlerFactory), InstanceFactory.create(scope)).get());
        assertEquals(List.of(scope), scopes);
        assertThrows(NullPointerException.class, () -> TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory.create(InstanceFactory.create((ConfirmationHandler.Factory) s -> null), InstanceFactory.create(scope)).get());

        h.c_2 caller = new h.c_2() { };
        LifecycleOwner owner = new LifecycleOwner() { };
        assertNotNull(TapToAddRegistrar_Factory.create(InstanceFactory.create(handler), InstanceFactory.create(caller), InstanceFactory.create(owner)).get());
        assertEquals(List.of(caller, owner), registered);

        TapToAddViewModelComponent component = () -> null;
        TapToAddViewModel vm = TapToAddViewModel_Factory.create(InstanceFactory.create(component), InstanceFactory.create(scope)).get();
        assertSame(component, vm.getComponent());
        vm.onCleared();
        assertTrue(scope.cancelled);
    }
}
