/*
 * Provides a DefaultVerticalModeFormInteractor by taking an EmbeddedFormInteractorFactory from its
 * provider and passing it to EmbeddedActivityModule.Companion.provideFormInteractor. get() does
 * this on every call without caching. The static provideFormInteractor lets the same provision run
 * with a factory already in hand.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvideFormInteractorFactory implements Provider<DefaultVerticalModeFormInteractor> {
  private final Provider<EmbeddedFormInteractorFactory> interactorFactoryProvider;

  private EmbeddedActivityModule_Companion_ProvideFormInteractorFactory(
      Provider<EmbeddedFormInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public DefaultVerticalModeFormInteractor get() {
    return provideFormInteractor(interactorFactoryProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideFormInteractorFactory create(
      Provider<EmbeddedFormInteractorFactory> interactorFactoryProvider) {
    return new EmbeddedActivityModule_Companion_ProvideFormInteractorFactory(interactorFactoryProvider);
  }

  public static DefaultVerticalModeFormInteractor provideFormInteractor(
      EmbeddedFormInteractorFactory interactorFactory) {
    // The module's result goes through checkNotNullFromProvides, which throws a
    // NullPointerException rather than let null reach the graph.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.provideFormInteractor(interactorFactory));
  }
}
