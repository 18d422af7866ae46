// Stand-in for the payment SDK's models: card brands and payment methods.
package com.stripe.android.model

enum class CardBrand { Unknown }

class PaymentMethod(@JvmField val id: String?)
