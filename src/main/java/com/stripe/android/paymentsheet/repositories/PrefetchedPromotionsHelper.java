/*
 * Wraps a list fixed at construction. getPromotions returns that list as given, null included. The
 * fetch is a no-op, so this class never replaces the list.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.model.StripeIntent;

import java.util.List;

/**
 * Serves promotions fetched elsewhere; fetching again does nothing.
 */
public final class PrefetchedPromotionsHelper implements PaymentMethodMessagePromotionsHelper {
    private final List<PaymentMethodMessagePromotion> promotions;
    final PaymentMethodMessagePromotionsExperimentHandler experimentHandler;

    public PrefetchedPromotionsHelper(List<PaymentMethodMessagePromotion> promotions, PaymentMethodMessagePromotionsExperimentHandler experimentHandler) {
        this.promotions = promotions;
        this.experimentHandler = experimentHandler;
    }

    /**
     * Ignores the intent; a caller expecting fresh promotions gets the prefetched ones.
     */
    @Override
    public void fetchPromotionsAsync(StripeIntent stripeIntent) {
    }

    @Override
    public List<PaymentMethodMessagePromotion> getPromotions() {
        return promotions;
    }
}
