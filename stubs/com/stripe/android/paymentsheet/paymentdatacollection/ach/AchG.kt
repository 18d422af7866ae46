// Stand-in for the payment SDK's ACH spannable factory: holds the typeface resolver.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

class AchSpannableFactory(@JvmField val resolver: Any)
