// Stand-in for the payment SDK's customer adapter module: passes on what it is given.
package com.stripe.android.customersheet.injection

import android.content.Context
import com.stripe.android.customersheet.CustomerEphemeralKey
import contexts.ExecutionContext

class StripeCustomerAdapterModule {
    companion object {
        fun a(context: Context?, workContext: ExecutionContext?, key: CustomerEphemeralKey?): Any = listOf(context, workContext, key)
    }
}
