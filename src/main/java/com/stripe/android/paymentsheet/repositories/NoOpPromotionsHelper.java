/*
 * Implements the promotions helper with no behaviour: fetching does nothing and both lookups
 * return null, so callers must treat null as no promotions.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.model.StripeIntent;

import java.util.List;

public final class NoOpPromotionsHelper implements PaymentMethodMessagePromotionsHelper {
    public static final int $stable = 0;

    public NoOpPromotionsHelper() {
    }

    @Override
    public void fetchPromotionsAsync(StripeIntent stripeIntent) {
    }

    @Override
    public List<PaymentMethodMessagePromotion> getPromotions() {
        // Returns null, not an empty list, so a caller that iterates the result must check for
        // null first.
        return null;
    }

    @Override
    public PaymentMethodMessagePromotion getPromotionIfAvailableForCode(String code, PaymentMethodMetadata paymentMethodMetadata) {
        return null;
    }
}
