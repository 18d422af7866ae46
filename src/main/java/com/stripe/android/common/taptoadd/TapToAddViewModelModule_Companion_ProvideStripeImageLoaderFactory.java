package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import ng.f_2;

import pj.b_2;

/**
 * Depends only on a context provider. Each get asks the companion for a loader built from the
 * current context.
 */
public final class TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory implements f_2 {
    private final f_2 contextProvider;

    private TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(f_2 provider) {
        this.contextProvider = provider;
    }

    public static TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory create(f_2 provider) {
        return new TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(provider);
    }

    public static StripeImageLoader provideStripeImageLoader(Context context) {
        StripeImageLoader loader = TapToAddViewModelModule.Companion.provideStripeImageLoader(context);
        b_2.k(loader);
        return loader;
    }

    @Override
    public StripeImageLoader get() {
        // The cast assumes the provider yields a Context, such as the one from
        // ProvidesContextFactory.
        return provideStripeImageLoader((Context) this.contextProvider.get());
    }
}
