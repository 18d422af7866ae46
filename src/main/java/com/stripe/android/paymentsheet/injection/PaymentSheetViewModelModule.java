/*
 * Supplies only the payment sheet view model graph's coroutine scope, a new one on each call.
 */
package com.stripe.android.paymentsheet.injection;

import ui.CoroutineScope;

/**
 * Bindings of the payment sheet view model graph.
 */
public final class PaymentSheetViewModelModule {
    /** A new scope on every call; the component decides how long one is kept. */
    public CoroutineScope provideViewModelScope() {
        return new CoroutineScope();
    }
}
