// Stand-in for the payment SDK's link account holder.
package com.stripe.android.link.account

class LinkAccountHolder(@JvmField val savedStateHandle: androidx.lifecycle.SavedStateHandle)
