// Stand-in for the payment SDK's link component.
package com.stripe.android.link.injection

class LinkComponent
