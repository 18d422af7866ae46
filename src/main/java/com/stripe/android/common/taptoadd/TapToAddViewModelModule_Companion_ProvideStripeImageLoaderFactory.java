/*
 * Builds a StripeImageLoader from a Context. It reads the context provider on each get, passes the
 * Context to the module and rejects a null result.
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory implements Provider {
    private final Provider contextProvider;

    private TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory create(Provider contextProvider) {
        return new TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(contextProvider);
    }

    public static StripeImageLoader provideStripeImageLoader(Context context) {
        // The module is called on every invocation, and no loader is cached in this class.
        return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideStripeImageLoader(context));
    }

    @Override
    public StripeImageLoader get() {
        // The cast assumes the context provider yields a Context, or a ClassCastException is
        // thrown here.
        return provideStripeImageLoader((Context) this.contextProvider.get());
    }
}
