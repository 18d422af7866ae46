/*
 * Produces a ConfirmationHandler by handing a ConfirmationHandler.Factory and a CoroutineScope to
 * the module's provideConfirmationHandler. create stores both providers. get pulls one value from
 * each on every call and goes through the static provideConfirmationHandler, which callers that
 * already hold the values can use directly. Nothing is cached here, so each get asks the module
 * for a handler again.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory implements Provider {
    /**
     * Supplies the factory object that the module turns into a handler. It is read afresh on each
     * get.
     */
    private final Provider confirmationHandlerFactoryProvider;
    /**
     * Supplies the scope passed along with the factory. It is also read afresh on each get.
     */
    private final Provider coroutineScopeProvider;

    private TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory(Provider confirmationHandlerFactoryProvider, Provider coroutineScopeProvider) {
        this.confirmationHandlerFactoryProvider = confirmationHandlerFactoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory create(Provider confirmationHandlerFactoryProvider, Provider coroutineScopeProvider) {
        return new TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory(confirmationHandlerFactoryProvider, coroutineScopeProvider);
    }

    /**
     * The handler passes through Preconditions.checkNotNullFromProvides before return, on every call.
     */
    public static ConfirmationHandler provideConfirmationHandler(ConfirmationHandler.Factory factory, CoroutineScope coroutineScope) {
        // If the module returns null, this throws NullPointerException here, and the null never
        // reaches the caller.
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideConfirmationHandler(factory, coroutineScope));
    }

    @Override
    public ConfirmationHandler get() {
        // The casts assume the first provider yields a ConfirmationHandler.Factory and the second
        // yields a CoroutineScope.
        return provideConfirmationHandler((ConfirmationHandler.Factory) this.confirmationHandlerFactoryProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get());
    }
}
