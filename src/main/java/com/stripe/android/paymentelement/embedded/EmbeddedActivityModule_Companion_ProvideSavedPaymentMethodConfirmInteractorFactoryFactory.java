package com.stripe.android.paymentelement.embedded;

import com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;

import ng.f_2;

import pj.b_2;

import ui.e0_2;

/**
 * Wraps four providers and returns a confirm-interactor factory rather than an interactor. Callers
 * build interactors from it later, using the scope, metadata, state holder and link form helper
 * captured here.
 */
public final class EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory implements f_2<SavedPaymentMethodConfirmInteractor.Factory> {
  private final f_2<e0_2> coroutineScopeProvider;

  private final f_2<PaymentMethodMetadata> paymentMethodMetadataProvider;

  private final f_2<SheetActivityStateHolder> sheetActivityStateHolderProvider;

  private final f_2<SavedPaymentMethodLinkFormHelper> savedPaymentMethodLinkFormHelperProvider;

  private EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory(
      f_2<e0_2> coroutineScopeProvider,
      f_2<PaymentMethodMetadata> paymentMethodMetadataProvider,
      f_2<SheetActivityStateHolder> sheetActivityStateHolderProvider,
      f_2<SavedPaymentMethodLinkFormHelper> savedPaymentMethodLinkFormHelperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.paymentMethodMetadataProvider = paymentMethodMetadataProvider;
    this.sheetActivityStateHolderProvider = sheetActivityStateHolderProvider;
    this.savedPaymentMethodLinkFormHelperProvider = savedPaymentMethodLinkFormHelperProvider;
  }

  @Override
  public SavedPaymentMethodConfirmInteractor.Factory get() {
    // On every call all four providers are read in declaration order: scope, metadata, state
    // holder, link form helper. Nothing is cached, so each get() can yield a new factory.
    return provideSavedPaymentMethodConfirmInteractorFactory(coroutineScopeProvider.get(), paymentMethodMetadataProvider.get(), sheetActivityStateHolderProvider.get(), savedPaymentMethodLinkFormHelperProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory create(
      f_2<e0_2> coroutineScopeProvider,
      f_2<PaymentMethodMetadata> paymentMethodMetadataProvider,
      f_2<SheetActivityStateHolder> sheetActivityStateHolderProvider,
      f_2<SavedPaymentMethodLinkFormHelper> savedPaymentMethodLinkFormHelperProvider) {
    return new EmbeddedActivityModule_Companion_ProvideSavedPaymentMethodConfirmInteractorFactoryFactory(coroutineScopeProvider, paymentMethodMetadataProvider, sheetActivityStateHolderProvider, savedPaymentMethodLinkFormHelperProvider);
  }

  /**
   * Static entry point taking the four dependencies directly. The argument order must stay as it
   * is, because it matches the companion's parameters one to one.
   */
  public static SavedPaymentMethodConfirmInteractor.Factory provideSavedPaymentMethodConfirmInteractorFactory(
      e0_2 coroutineScope, PaymentMethodMetadata paymentMethodMetadata,
      SheetActivityStateHolder sheetActivityStateHolder,
      SavedPaymentMethodLinkFormHelper savedPaymentMethodLinkFormHelper) {
    SavedPaymentMethodConfirmInteractor.Factory factory = EmbeddedActivityModule.Companion.provideSavedPaymentMethodConfirmInteractorFactory(coroutineScope, paymentMethodMetadata, sheetActivityStateHolder, savedPaymentMethodLinkFormHelper);
    b_2.k(factory);
    return factory;
  }
}
