package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import ng.f_2;

import pj.b_2;

/**
 * Each get() reads the context provider again and asks the companion for a loader. Whether loaders
 * are shared is decided there.
 */
public final class PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory implements f_2 {
    private final f_2 contextProvider;

    private PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory(f_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory create(f_2 contextProvider) {
        return new PaymentSheetLauncherModule_Companion_ProvideStripeImageLoaderFactory(contextProvider);
    }

    public static StripeImageLoader provideStripeImageLoader(Context context) {
        StripeImageLoader loader = PaymentSheetLauncherModule.Companion.provideStripeImageLoader(context);
        b_2.k(loader);
        return loader;
    }

    @Override // ng.f_2
    public StripeImageLoader get() {
        // The cast throws if the provider yields anything other than a Context.
        return provideStripeImageLoader((Context) this.contextProvider.get());
    }
}
