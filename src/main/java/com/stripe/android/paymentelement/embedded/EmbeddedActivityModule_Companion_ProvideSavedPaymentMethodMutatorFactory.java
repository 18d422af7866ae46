package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.manage.ManageSavedPaymentMethodMutatorFactory;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

import ng.f_2;

import pj.b_2;

/**
 * Each get() reads the mutator factory from its provider and asks the companion for a mutator.
 * This class keeps no instance between calls.
 */
public final class EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory implements f_2<SavedPaymentMethodMutator> {
  private final f_2<ManageSavedPaymentMethodMutatorFactory> factoryProvider;

  private EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory(
      f_2<ManageSavedPaymentMethodMutatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SavedPaymentMethodMutator get() {
    return provideSavedPaymentMethodMutator(factoryProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory create(
      f_2<ManageSavedPaymentMethodMutatorFactory> factoryProvider) {
    return new EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory(factoryProvider);
  }

  /**
   * Static form for callers that already hold the mutator factory.
   */
  public static SavedPaymentMethodMutator provideSavedPaymentMethodMutator(
      ManageSavedPaymentMethodMutatorFactory factory) {
    SavedPaymentMethodMutator mutator = EmbeddedActivityModule.Companion.provideSavedPaymentMethodMutator(factory);
    b_2.k(mutator);
    return mutator;
  }
}
