/*
 * Supplies a StripeImageLoader by taking a Context from its provider and passing it to
 * EmbeddedActivityModule.Companion.provideStripeImageLoader. get() does this on each call without
 * caching the loader.
 */
package com.stripe.android.paymentelement.embedded;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory implements Provider<StripeImageLoader> {
  private final Provider<Context> contextProvider;

  private EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeImageLoader get() {
    return provideStripeImageLoader(contextProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new EmbeddedActivityModule_Companion_ProvideStripeImageLoaderFactory(contextProvider);
  }

  public static StripeImageLoader provideStripeImageLoader(Context context) {
    // If the module method returns a null loader, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.provideStripeImageLoader(context));
  }
}
