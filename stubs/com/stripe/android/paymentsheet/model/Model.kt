// Stand-in for the payment SDK's payment selection; the payment SDK's payment-method incentive.
package com.stripe.android.paymentsheet.model

interface PaymentSelection {
    class Saved(@JvmField val paymentMethod: com.stripe.android.model.PaymentMethod) : PaymentSelection
}

class PaymentMethodIncentive
