/*
 * Builds a DefaultSavedPaymentMethodRepository from a customer repository and a checkout session
 * repository, each read from its provider when get runs. Both providers are only stored at
 * creation, and each get call constructs a new repository object. Whether the inner repositories
 * are shared depends on how their providers are scoped.
 */
package com.stripe.android.paymentsheet.repositories;

import dagger.internal.Provider;

public final class DefaultSavedPaymentMethodRepository_Factory implements Provider {
    private final Provider customerRepositoryProvider;
    private final Provider checkoutSessionRepositoryProvider;

    private DefaultSavedPaymentMethodRepository_Factory(Provider customerRepositoryProvider,
                                                        Provider checkoutSessionRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.checkoutSessionRepositoryProvider = checkoutSessionRepositoryProvider;
    }

    public static DefaultSavedPaymentMethodRepository_Factory create(
            Provider customerRepositoryProvider,
            Provider checkoutSessionRepositoryProvider) {
        return new DefaultSavedPaymentMethodRepository_Factory(customerRepositoryProvider, checkoutSessionRepositoryProvider);
    }

    public static DefaultSavedPaymentMethodRepository newInstance(
            CustomerRepository customerRepository,
            CheckoutSessionRepository checkoutSessionRepository) {
        return new DefaultSavedPaymentMethodRepository(customerRepository, checkoutSessionRepository);
    }

    @Override // Provider
    public DefaultSavedPaymentMethodRepository get() {
        // A provider that yields the wrong type fails here with ClassCastException.
        return newInstance(
                (CustomerRepository) this.customerRepositoryProvider.get(),
                (CheckoutSessionRepository) this.checkoutSessionRepositoryProvider.get());
    }
}
