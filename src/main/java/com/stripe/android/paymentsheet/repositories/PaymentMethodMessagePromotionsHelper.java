/*
 * Defines how promotions are fetched and read. Implementations supply the fetch and the current
 * list. The default lookup builds on getPromotions alone, so every implementation shares it.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.model.StripeIntent;

import java.util.List;

/**
 * Fetches and serves payment method message promotions.
 */
public interface PaymentMethodMessagePromotionsHelper {
    void fetchPromotionsAsync(StripeIntent stripeIntent);

    /** The promotions fetched so far, or null when none are. */
    List<PaymentMethodMessagePromotion> getPromotions();

    /** The promotion for a supported type code, or null. */
    default PaymentMethodMessagePromotion getPromotionIfAvailableForCode(String code, PaymentMethodMetadata paymentMethodMetadata) {
        List<PaymentMethodMessagePromotion> promotions = getPromotions();
        // Both a missing list and an unsupported code give null before any search begins.
        if (promotions == null || !PromotionSupportedPaymentMethods.INSTANCE.getSupportedPaymentMethods().contains(code)) {
            return null;
        }
        // Returns the first promotion whose paymentMethodType equals the code, and later
        // duplicates are ignored. Example: if the second and third entries both match, the second
        // is returned.
        for (PaymentMethodMessagePromotion promotion : promotions) {
            if (code.equals(promotion.paymentMethodType)) {
                return promotion;
            }
        }
        return null;
    }
}
