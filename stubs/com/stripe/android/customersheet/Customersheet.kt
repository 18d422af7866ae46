// Stand-in for the payment SDK's customer sheet types.
package com.stripe.android.customersheet

class CustomerEphemeralKey
