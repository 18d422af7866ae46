package com.stripe.android.paymentsheet.injection;

import ui.e0_2;

/**
 * Bindings of the payment sheet view model graph.
 */
public final class PaymentSheetViewModelModule {
    /** A new scope on every call; the component decides how long one is kept. */
    public e0_2 provideViewModelScope() {
        return new e0_2();
    }
}
