/*
 * Builds a PaymentMethodMessagePromotionsHelper by passing payment-option args and an experiment
 * handler to the module's provider method. The two dependency providers are stored at creation and
 * read only when get runs, so each get call pulls current values from them and asks the module for
 * a helper again. The static method lets callers that already hold the args and the handler skip
 * the providers.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.repositories.PaymentMethodMessagePromotionsHelper;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory implements Provider {
    private final PaymentOptionsViewModelModule module;
    private final Provider argsProvider;
    private final Provider experimentHandlerProvider;

    private PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory(
            PaymentOptionsViewModelModule paymentOptionsViewModelModule,
            Provider argsProvider,
            Provider experimentHandlerProvider) {

        this.module = paymentOptionsViewModelModule;
        this.argsProvider = argsProvider;
        this.experimentHandlerProvider = experimentHandlerProvider;
    }

    public static PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory create(
            PaymentOptionsViewModelModule paymentOptionsViewModelModule,
            Provider argsProvider,
            Provider experimentHandlerProvider) {

        return new PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory(
                paymentOptionsViewModelModule, argsProvider, experimentHandlerProvider);
    }

    public static PaymentMethodMessagePromotionsHelper providesPaymentMethodMessageHelper(
            PaymentOptionsViewModelModule paymentOptionsViewModelModule,
            PaymentOptionContract.Args args,
            PaymentMethodMessagePromotionsExperimentHandler paymentMethodMessagePromotionsExperimentHandler) {

        // A null from the module is rejected with an exception instead of being returned.
        return Preconditions.checkNotNullFromProvides(
                paymentOptionsViewModelModule.providesPaymentMethodMessageHelper(args, paymentMethodMessagePromotionsExperimentHandler));
    }

    @Override
    public PaymentMethodMessagePromotionsHelper get() {
        // The casts rely on argsProvider yielding PaymentOptionContract.Args and
        // experimentHandlerProvider yielding the handler. A mismatched provider passed to create
        // is not caught there; it fails here with ClassCastException on the first get.
        return providesPaymentMethodMessageHelper(this.module, (PaymentOptionContract.Args) this.argsProvider.get(), (PaymentMethodMessagePromotionsExperimentHandler) this.experimentHandlerProvider.get());
    }
}
