/*
 * Declares the contract for tap-to-add collection. A helper is only obtained through the nested
 * factory, which binds it to a coroutine scope, the payment method metadata, the customer state
 * and a callback for the selection.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.function.Consumer;

import ui.CoroutineScope;

/**
 * Runs tap-to-add collection for a payment element.
 */
public interface TapToAddHelper {
    interface Factory {
        /** onSelected receives the card the customer added. */
        TapToAddHelper create(CoroutineScope coroutineScope, PaymentMethodMetadata paymentMethodMetadata, CustomerStateHolder customerStateHolder, Consumer<PaymentSelection> onSelected);
    }
}
