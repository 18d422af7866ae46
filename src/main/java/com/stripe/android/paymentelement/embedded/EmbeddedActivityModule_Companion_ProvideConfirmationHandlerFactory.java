package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import ng.f_2;

import pj.b_2;

import ui.e0_2;

/**
 * Holds no handler of its own. Each get() fetches both dependencies again and asks the companion
 * for a new result, so any sharing of handlers is up to the supplied providers.
 */
public final class EmbeddedActivityModule_Companion_ProvideConfirmationHandlerFactory implements f_2<ConfirmationHandler> {
  private final f_2<ConfirmationHandler.Factory> confirmationHandlerFactoryProvider;

  private final f_2<e0_2> coroutineScopeProvider;

  private EmbeddedActivityModule_Companion_ProvideConfirmationHandlerFactory(
      f_2<ConfirmationHandler.Factory> confirmationHandlerFactoryProvider,
      f_2<e0_2> coroutineScopeProvider) {
    this.confirmationHandlerFactoryProvider = confirmationHandlerFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ConfirmationHandler get() {
    return provideConfirmationHandler(confirmationHandlerFactoryProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build one. Every call returns a new
   * wrapper around the two providers given.
   */
  public static EmbeddedActivityModule_Companion_ProvideConfirmationHandlerFactory create(
      f_2<ConfirmationHandler.Factory> confirmationHandlerFactoryProvider,
      f_2<e0_2> coroutineScopeProvider) {
    return new EmbeddedActivityModule_Companion_ProvideConfirmationHandlerFactory(confirmationHandlerFactoryProvider, coroutineScopeProvider);
  }

  /**
   * Static so code that already holds a factory and a scope can get a handler without wrapping
   * them in providers first.
   */
  public static ConfirmationHandler provideConfirmationHandler(
      ConfirmationHandler.Factory confirmationHandlerFactory, e0_2 coroutineScope) {
    ConfirmationHandler handler = EmbeddedActivityModule.Companion.provideConfirmationHandler(confirmationHandlerFactory, coroutineScope);
    b_2.k(handler);
    return handler;
  }
}
