/*
 * Implements CheckoutSessionConfirmationInterceptor.Factory by forwarding every create call to the
 * generated factory's get. The static helpers wrap one Impl in an InstanceFactory so the object
 * graph can inject the assisted factory as a fixed instance.
 */
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.IntegrationMetadata;
import com.stripe.android.model.ClientAttributionMetadata;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import dagger.internal.Factory;

public final class CheckoutSessionConfirmationInterceptor_Factory_Impl implements CheckoutSessionConfirmationInterceptor.Factory {
    private final CheckoutSessionConfirmationInterceptor_Factory delegateFactory;

    public CheckoutSessionConfirmationInterceptor_Factory_Impl(CheckoutSessionConfirmationInterceptor_Factory checkoutSessionConfirmationInterceptor_Factory) {
        this.delegateFactory = checkoutSessionConfirmationInterceptor_Factory;
    }

    /**
     * InstanceFactory.create wraps the new Impl so every later get returns that same object. The
     * result is typed as Factory, which is what callers receive.
     */
    public static Factory create(CheckoutSessionConfirmationInterceptor_Factory checkoutSessionConfirmationInterceptor_Factory) {
        return InstanceFactory.create(new CheckoutSessionConfirmationInterceptor_Factory_Impl(checkoutSessionConfirmationInterceptor_Factory));
    }

    /**
     * Builds the same wrapper as create but returns it typed as a Provider for bindings that
     * expect one.
     */
    public static Provider createFactoryProvider(CheckoutSessionConfirmationInterceptor_Factory checkoutSessionConfirmationInterceptor_Factory) {
        return InstanceFactory.create(new CheckoutSessionConfirmationInterceptor_Factory_Impl(checkoutSessionConfirmationInterceptor_Factory));
    }

    @Override
    public CheckoutSessionConfirmationInterceptor create(IntegrationMetadata.CheckoutSession checkoutSession, CustomerMetadata customerMetadata, ClientAttributionMetadata clientAttributionMetadata) {
        return this.delegateFactory.get(checkoutSession, customerMetadata, clientAttributionMetadata);
    }
}
