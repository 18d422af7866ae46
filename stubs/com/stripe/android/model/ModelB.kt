// Stand-in for the payment SDK's models: payment method and its type codes, create params, intent, promotion.
package com.stripe.android.model

class PaymentMethod(@JvmField val type: Type?) {
    enum class Type(@JvmField val code: String) { Card("card"), Klarna("klarna"), Affirm("affirm"), AfterpayClearpay("afterpay_clearpay") }
}

class PaymentMethodCreateParams(@JvmField val typeCode: String)

interface StripeIntent

class PaymentMethodMessagePromotion(@JvmField val paymentMethodType: String)

interface ClientAttributionMetadata
