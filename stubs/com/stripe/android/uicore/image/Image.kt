// Stand-in for the payment SDK's image loader.
package com.stripe.android.uicore.image

class StripeImageLoader(@JvmField val context: android.content.Context)
