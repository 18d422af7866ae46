package com.stripe.android.paymentsheet.injection;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.repositories.PaymentMethodMessagePromotionsHelper;

import ng.f_2;

import pj.b_2;

/**
 * Builds the promotions helper through the module, using args and an experiment handler that are
 * read fresh on every get().
 */
public final class PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory implements f_2 {
    private final PaymentOptionsViewModelModule module;
    private final f_2 argsProvider;
    private final f_2 experimentHandlerProvider;

    private PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory(
            PaymentOptionsViewModelModule paymentOptionsViewModelModule,
            f_2 provider,
            f_2 provider2) {

        this.module = paymentOptionsViewModelModule;
        this.argsProvider = provider;
        this.experimentHandlerProvider = provider2;
    }

    /**
     * Both providers have the same type, so swapping them still compiles, and get() would then
     * fail on its casts. Pass args first, then the experiment handler.
     */
    public static PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory create(
            PaymentOptionsViewModelModule paymentOptionsViewModelModule,
            f_2 provider,
            f_2 provider2) {

        return new PaymentOptionsViewModelModule_ProvidesPaymentMethodMessageHelperFactory(
                paymentOptionsViewModelModule, provider, provider2);
    }

    public static PaymentMethodMessagePromotionsHelper providesPaymentMethodMessageHelper(
            PaymentOptionsViewModelModule paymentOptionsViewModelModule,
            PaymentOptionContract.Args args,
            PaymentMethodMessagePromotionsExperimentHandler paymentMethodMessagePromotionsExperimentHandler) {

        PaymentMethodMessagePromotionsHelper helper =
                paymentOptionsViewModelModule.providesPaymentMethodMessageHelper(args, paymentMethodMessagePromotionsExperimentHandler);
        b_2.k(helper);
        return helper;
    }

    @Override
    public PaymentMethodMessagePromotionsHelper get() {
        // Both providers are read on every call, args first.
        return providesPaymentMethodMessageHelper(this.module, (PaymentOptionContract.Args) this.argsProvider.get(), (PaymentMethodMessagePromotionsExperimentHandler) this.experimentHandlerProvider.get());
    }
}
