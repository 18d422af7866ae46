// Stand-in for the payment SDK's network client and request options; the payment SDK's analytics request storage and worker: the worker's factory passes on what it is given.
package com.stripe.android.core.networking

import android.content.Context

interface StripeNetworkClient

class ApiRequest {
    class Options
}

class AnalyticsRequestV2Storage

class SendAnalyticsRequestV2Worker {
    companion object { fun a(s: AnalyticsRequestV2Storage?, c: Context?): Any = listOf(s, c) }
}
