/*
 * Wraps a PaymentMethodMetadata in a MutableStateFlow for the graph. get() fetches the metadata
 * from its provider and passes it to
 * EmbeddedActivityModule.Companion.providePaymentMethodMetadataFlow. Nothing is cached here, so
 * each get() call runs that module method again with freshly fetched metadata.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmbeddedActivityModule_Companion_ProvidePaymentMethodMetadataFlowFactory implements Provider<MutableStateFlow<PaymentMethodMetadata>> {
  private final Provider<PaymentMethodMetadata> paymentMethodMetadataProvider;

  private EmbeddedActivityModule_Companion_ProvidePaymentMethodMetadataFlowFactory(
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider) {
    this.paymentMethodMetadataProvider = paymentMethodMetadataProvider;
  }

  @Override
  public MutableStateFlow<PaymentMethodMetadata> get() {
    return providePaymentMethodMetadataFlow(paymentMethodMetadataProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvidePaymentMethodMetadataFlowFactory create(
      Provider<PaymentMethodMetadata> paymentMethodMetadataProvider) {
    return new EmbeddedActivityModule_Companion_ProvidePaymentMethodMetadataFlowFactory(paymentMethodMetadataProvider);
  }

  public static MutableStateFlow<PaymentMethodMetadata> providePaymentMethodMetadataFlow(
      PaymentMethodMetadata paymentMethodMetadata) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the caller always gets a non-null flow.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.providePaymentMethodMetadataFlow(paymentMethodMetadata));
  }
}
