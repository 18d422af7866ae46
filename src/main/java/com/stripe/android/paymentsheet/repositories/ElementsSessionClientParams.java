package com.stripe.android.paymentsheet.repositories;

/** Client details sent with elements session requests. */
public final class ElementsSessionClientParams {
}
