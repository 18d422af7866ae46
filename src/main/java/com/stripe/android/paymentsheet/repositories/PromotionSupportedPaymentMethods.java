/*
 * Holds the fixed set of payment method type codes that support promotions, namely Klarna, Affirm
 * and Afterpay/Clearpay, reached through the single INSTANCE.
 */
package com.stripe.android.paymentsheet.repositories;

import com.stripe.android.model.PaymentMethod;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class PromotionSupportedPaymentMethods {
    public static final int $stable;
    public static final PromotionSupportedPaymentMethods INSTANCE = new PromotionSupportedPaymentMethods();
    /**
     * Built once when the class loads, from each type's code string. Membership checks therefore
     * match by code string, for example PaymentMethod.Type.Klarna.code, not by enum value.
     */
    private static final Set<String> supportedPaymentMethods = SetsKt.setOf(new String[]{PaymentMethod.Type.Klarna.code, PaymentMethod.Type.Affirm.code, PaymentMethod.Type.AfterpayClearpay.code});

    private PromotionSupportedPaymentMethods() {
    }

    static {
        $stable = 8;
    }

    public final Set<String> getSupportedPaymentMethods() {
        return supportedPaymentMethods;
    }
}
