/*
 * Supplies the payment options view model graph with a new coroutine scope on each call and a
 * promotions helper built from the launching contract's args. The options screen therefore never
 * fetches promotions itself, because the prefetched helper's fetch does nothing.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.repositories.PaymentMethodMessagePromotionsHelper;
import com.stripe.android.paymentsheet.repositories.PrefetchedPromotionsHelper;

import ui.CoroutineScope;

/**
 * Bindings of the payment options view model graph.
 */
public final class PaymentOptionsViewModelModule {
    /** A new scope on every call; the component decides how long one is kept. */
    public CoroutineScope provideViewModelScope() {
        return new CoroutineScope();
    }

    /** The options screen serves the promotions its launcher already fetched. */
    public PaymentMethodMessagePromotionsHelper providesPaymentMethodMessageHelper(PaymentOptionContract.Args args, PaymentMethodMessagePromotionsExperimentHandler experimentHandler) {
        // A null args.promotions makes every promotion lookup return null.
        return new PrefetchedPromotionsHelper(args.promotions, experimentHandler);
    }
}
