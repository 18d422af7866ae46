// Stand-in for the payment SDK's API repository; the payment SDK's API repository calls that confirm intents: pass on what they are given.
package com.stripe.android.networking

import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import core.Outcome

interface StripeRepository {
    fun retrievePaymentMethodMessagePromotions(stripeIntent: com.stripe.android.model.StripeIntent, publishableKey: String): List<com.stripe.android.model.PaymentMethodMessagePromotion>?
}

class StripeApiRepository {
    companion object {
        @JvmStatic fun Q(repository: StripeApiRepository?, params: ConfirmSetupIntentParams?, options: ApiRequest.Options?, outcome: Outcome?): Any = listOf(repository, params, options, outcome)
        @JvmStatic fun i(params: ConfirmPaymentIntentParams?, repository: StripeApiRepository?, options: ApiRequest.Options?, outcome: Outcome?): Any = listOf(params, repository, options, outcome)
    }
}
