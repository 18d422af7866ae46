// Stand-in for the payment SDK's resolvable string.
package com.stripe.android.core.strings

interface ResolvableString
