package com.stripe.android.paymentsheet.repositories;

/** Customer payment method requests. */
public interface CustomerRepository {
}
