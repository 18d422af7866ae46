// Stand-in for the payment SDK's network client and request options.
package com.stripe.android.core.networking

interface StripeNetworkClient

class ApiRequest {
    class Options
}
