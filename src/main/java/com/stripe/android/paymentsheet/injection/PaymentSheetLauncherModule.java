/*
 * Supplies the launcher graph's image loader through one shared companion instance. Each call
 * builds a new loader from whatever Context the graph binds.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

/**
 * Bindings of the payment sheet launcher graph.
 */
public interface PaymentSheetLauncherModule {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        public StripeImageLoader provideStripeImageLoader(Context context) {
            return new StripeImageLoader(context);
        }
    }
}
