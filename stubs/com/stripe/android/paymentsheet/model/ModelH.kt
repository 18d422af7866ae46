// Stand-in for the payment SDK's payment-method incentive.
package com.stripe.android.paymentsheet.model

class PaymentMethodIncentive
