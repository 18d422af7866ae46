/*
 * Supplies a StripeImageLoader that the launcher module's companion object builds from an Android
 * Context. The Context comes from the provider given to create and is read each time get runs, so
 * every get call goes through the companion again.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory implements Provider {
    private final Provider contextProvider;

    private PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory create(Provider contextProvider) {
        return new PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory(contextProvider);
    }

    public static StripeImageLoader provideStripeImageLoader(Context context) {
        return Preconditions.checkNotNullFromProvides(PaymentSheetLauncherModule.Companion.provideStripeImageLoader(context));
    }

    @Override // Provider
    public StripeImageLoader get() {
        // Throws ClassCastException if contextProvider yields something other than a Context.
        return provideStripeImageLoader((Context) this.contextProvider.get());
    }
}
