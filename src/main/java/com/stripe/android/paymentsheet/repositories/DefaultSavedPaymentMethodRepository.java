/*
 * Holds both repositories that saved payment methods may be served through, fixed at construction
 * in final fields visible within the package. This class itself makes no choice between them.
 */
package com.stripe.android.paymentsheet.repositories;

/**
 * Saved payment methods, through the customer repository or the checkout session repository.
 */
public final class DefaultSavedPaymentMethodRepository {
    final CustomerRepository customerRepository;
    final CheckoutSessionRepository checkoutSessionRepository;

    public DefaultSavedPaymentMethodRepository(CustomerRepository customerRepository, CheckoutSessionRepository checkoutSessionRepository) {
        this.customerRepository = customerRepository;
        this.checkoutSessionRepository = checkoutSessionRepository;
    }
}
