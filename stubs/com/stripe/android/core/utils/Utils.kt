// Stand-in for the payment SDK's core utilities: creation-extras helper and duration provider.
package com.stripe.android.core.utils

object CreationExtrasKtxKt {
    @JvmStatic fun requireApplication(extras: androidx.lifecycle.viewmodel.CreationExtras): android.app.Application =
        extras[androidx.lifecycle.ViewModelProvider.APPLICATION_KEY] as android.app.Application?
            ?: throw IllegalStateException("Could not find Application instance in CreationExtras")
}

class DurationProvider
