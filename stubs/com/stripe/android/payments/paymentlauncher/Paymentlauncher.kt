// Stand-in for the payment SDK's payment launcher factory: the launcher holds what it was built with.
package com.stripe.android.payments.paymentlauncher

import inject.InstanceSource
import results.ResultCaller

class PaymentLauncher(@JvmField val configurationProvider: InstanceSource?, @JvmField val statusBarColor: Int?, @JvmField val hostLauncher: ResultCaller?)

class StripePaymentLauncherAssistedFactory {
    fun create(configurationProvider: InstanceSource?, statusBarColor: Int?, hostLauncher: ResultCaller?) = PaymentLauncher(configurationProvider, statusBarColor, hostLauncher)
}
