// Stand-in for the payment SDK's model types.
package com.stripe.android.model

open class LinkBrand
