package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * Depends only on a context provider. Each get asks the companion for a loader built from the
 * current context.
 */
public final class TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory implements Provider {
    private final Provider contextProvider;

    private TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory create(Provider provider) {
        return new TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(provider);
    }

    public static StripeImageLoader provideStripeImageLoader(Context context) {
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideStripeImageLoader(context));
    }

    @Override
    public StripeImageLoader get() {
        // The cast assumes the provider yields a Context, such as the one from
        // ProvidesContextFactory.
        return provideStripeImageLoader((Context) this.contextProvider.get());
    }
}
