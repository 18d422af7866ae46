// Stand-in for the payment SDK's sheet appearance types.
package com.stripe.android.paymentsheet

class PaymentSheet { class Appearance { class Embedded { class RowStyle { class FlatWithDisclosure } } } }
