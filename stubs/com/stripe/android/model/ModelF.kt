// Stand-in for the payment SDK's intent confirmation params.
package com.stripe.android.model

class ConfirmPaymentIntentParams
class ConfirmSetupIntentParams
