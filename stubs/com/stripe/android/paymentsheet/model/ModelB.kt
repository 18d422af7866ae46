// Stand-in for the payment SDK's payment selection.
package com.stripe.android.paymentsheet.model

interface PaymentSelection {
    class Saved(@JvmField val paymentMethod: com.stripe.android.model.PaymentMethod) : PaymentSelection
}
