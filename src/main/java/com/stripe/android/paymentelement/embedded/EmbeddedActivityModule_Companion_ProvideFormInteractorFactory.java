package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;

import ng.f_2;

import pj.b_2;

/**
 * Wraps a single provider. Each get() reads the interactor factory again and hands it to the
 * companion, so a new interactor may be built per call.
 */
public final class EmbeddedActivityModule_Companion_ProvideFormInteractorFactory implements f_2<DefaultVerticalModeFormInteractor> {
  private final f_2<EmbeddedFormInteractorFactory> interactorFactoryProvider;

  private EmbeddedActivityModule_Companion_ProvideFormInteractorFactory(
      f_2<EmbeddedFormInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public DefaultVerticalModeFormInteractor get() {
    return provideFormInteractor(interactorFactoryProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideFormInteractorFactory create(
      f_2<EmbeddedFormInteractorFactory> interactorFactoryProvider) {
    return new EmbeddedActivityModule_Companion_ProvideFormInteractorFactory(interactorFactoryProvider);
  }

  /**
   * Static form of get() that takes an already resolved interactor factory.
   */
  public static DefaultVerticalModeFormInteractor provideFormInteractor(
      EmbeddedFormInteractorFactory interactorFactory) {
    DefaultVerticalModeFormInteractor interactor = EmbeddedActivityModule.Companion.provideFormInteractor(interactorFactory);
    b_2.k(interactor);
    return interactor;
  }
}
