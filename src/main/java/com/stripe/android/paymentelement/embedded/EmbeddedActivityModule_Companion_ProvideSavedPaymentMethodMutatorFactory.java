/*
 * Provides the SavedPaymentMethodMutator by fetching a ManageSavedPaymentMethodMutatorFactory and
 * passing it to EmbeddedActivityModule.Companion.provideSavedPaymentMethodMutator. get() repeats
 * this on every call. The static method lets the provision run with a factory already obtained.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.manage.ManageSavedPaymentMethodMutatorFactory;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory implements Provider<SavedPaymentMethodMutator> {
  private final Provider<ManageSavedPaymentMethodMutatorFactory> factoryProvider;

  private EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory(
      Provider<ManageSavedPaymentMethodMutatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SavedPaymentMethodMutator get() {
    return provideSavedPaymentMethodMutator(factoryProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory create(
      Provider<ManageSavedPaymentMethodMutatorFactory> factoryProvider) {
    return new EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodMutatorFactory(factoryProvider);
  }

  public static SavedPaymentMethodMutator provideSavedPaymentMethodMutator(
      ManageSavedPaymentMethodMutatorFactory factory) {
    // checkNotNullFromProvides makes a null return from the module method throw a
    // NullPointerException instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.provideSavedPaymentMethodMutator(factory));
  }
}
