package com.stripe.android.paymentsheet.repositories;

import ng.f_2;

/**
 * Combines the customer and checkout session repositories into a fresh
 * DefaultSavedPaymentMethodRepository on every get().
 */
public final class DefaultSavedPaymentMethodRepository_Factory implements f_2 {
    private final f_2 customerRepositoryProvider;
    private final f_2 checkoutSessionRepositoryProvider;

    private DefaultSavedPaymentMethodRepository_Factory(f_2 customerRepositoryProvider,
                                                        f_2 checkoutSessionRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.checkoutSessionRepositoryProvider = checkoutSessionRepositoryProvider;
    }

    public static DefaultSavedPaymentMethodRepository_Factory create(
            f_2 customerRepositoryProvider,
            f_2 checkoutSessionRepositoryProvider) {
        return new DefaultSavedPaymentMethodRepository_Factory(customerRepositoryProvider, checkoutSessionRepositoryProvider);
    }

    public static DefaultSavedPaymentMethodRepository newInstance(
            CustomerRepository customerRepository,
            CheckoutSessionRepository checkoutSessionRepository) {
        return new DefaultSavedPaymentMethodRepository(customerRepository, checkoutSessionRepository);
    }

    @Override // ng.f_2
    public DefaultSavedPaymentMethodRepository get() {
        // Both providers are read on each call, so the repository receives whatever instances they
        // return at that moment, whether shared or new.
        return newInstance(
                (CustomerRepository) this.customerRepositoryProvider.get(),
                (CheckoutSessionRepository) this.checkoutSessionRepositoryProvider.get());
    }
}
