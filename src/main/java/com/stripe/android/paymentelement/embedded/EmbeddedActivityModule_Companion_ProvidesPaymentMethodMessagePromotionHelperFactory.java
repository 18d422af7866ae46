/*
 * Supplies a PaymentMethodMessagePromotionsHelper. It fetches a PaymentMethodMessagePromotion and
 * a PaymentMethodMessagePromotionsExperimentHandler from their providers and passes both to
 * EmbeddedActivityModule.Companion.providesPaymentMethodMessagePromotionHelper. create stores the
 * two providers behind a private constructor. get() resolves them on every call, promotion first,
 * and the static method performs the provision with ready values.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.paymentsheet.repositories.PaymentMethodMessagePromotionsHelper;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvidesPaymentMethodMessagePromotionHelperFactory implements Provider<PaymentMethodMessagePromotionsHelper> {
  /**
   * Supplies the promotion passed first to the module method; it is read again on every get()
   * call.
   */
  private final Provider<PaymentMethodMessagePromotion> promotionProvider;

  private final Provider<PaymentMethodMessagePromotionsExperimentHandler> experimentHandlerProvider;

  private EmbeddedActivityModule_Companion_ProvidesPaymentMethodMessagePromotionHelperFactory(
      Provider<PaymentMethodMessagePromotion> promotionProvider,
      Provider<PaymentMethodMessagePromotionsExperimentHandler> experimentHandlerProvider) {
    this.promotionProvider = promotionProvider;
    this.experimentHandlerProvider = experimentHandlerProvider;
  }

  @Override
  public PaymentMethodMessagePromotionsHelper get() {
    return providesPaymentMethodMessagePromotionHelper(promotionProvider.get(), experimentHandlerProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvidesPaymentMethodMessagePromotionHelperFactory create(
      Provider<PaymentMethodMessagePromotion> promotionProvider,
      Provider<PaymentMethodMessagePromotionsExperimentHandler> experimentHandlerProvider) {
    return new EmbeddedActivityModule_Companion_ProvidesPaymentMethodMessagePromotionHelperFactory(promotionProvider, experimentHandlerProvider);
  }

  public static PaymentMethodMessagePromotionsHelper providesPaymentMethodMessagePromotionHelper(
      PaymentMethodMessagePromotion promotion,
      PaymentMethodMessagePromotionsExperimentHandler experimentHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the graph never receives a null helper.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.providesPaymentMethodMessagePromotionHelper(promotion, experimentHandler));
  }
}
