package com.stripe.android.paymentelement.embedded;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import ng.f_2;

import pj.b_2;

/**
 * The context is fetched again on every get(), so each loader is built from whatever context that
 * provider returns at call time.
 */
public final class EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory implements f_2<StripeImageLoader> {
  private final f_2<Context> contextProvider;

  private EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory(
      f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeImageLoader get() {
    return provideStripeImageLoader(contextProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory create(
      f_2<Context> contextProvider) {
    return new EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory(contextProvider);
  }

  /**
   * Static form that takes a context directly.
   */
  public static StripeImageLoader provideStripeImageLoader(Context context) {
    StripeImageLoader loader = EmbeddedActivityModule.Companion.provideStripeImageLoader(context);
    b_2.k(loader);
    return loader;
  }
}
