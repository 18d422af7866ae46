// Stand-in for the payment SDK's promotions experiment handler.
package com.stripe.android.common.analytics.experiment

interface PaymentMethodMessagePromotionsExperimentHandler
