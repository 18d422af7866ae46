/*
 * A volatile field holds the one current selection, so a value set on one thread is seen by later
 * reads on other threads. set overwrites the selection outright and accepts null.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentsheet.model.PaymentSelection;

/**
 * Holds the embedded element's current payment selection.
 */
public final class EmbeddedSelectionHolder {
    private volatile PaymentSelection selection;

    public PaymentSelection getSelection() {
        return selection;
    }

    public void set(PaymentSelection selection) {
        this.selection = selection;
    }
}
