// Stand-in for the payment SDK's models: card brands, payment method and its type codes, create params, intent, promotion; the payment SDK's intent confirmation params; the payment SDK's model types.
package com.stripe.android.model

/**
 * Only Unknown here, unlike the SDK's CardBrand, which also lists Visa and others.
 */
enum class CardBrand { Unknown }

class PaymentMethod(@JvmField val id: String?, @JvmField val type: Type?) {
    constructor(type: Type?) : this(null, type)
    constructor(id: String?) : this(id, null)

    class BillingDetails

    enum class Type(@JvmField val code: String) { Card("card"), Klarna("klarna"), Affirm("affirm"), AfterpayClearpay("afterpay_clearpay") }
}

class PaymentMethodCreateParams(@JvmField val typeCode: String)

interface StripeIntent

class PaymentMethodMessagePromotion(@JvmField val paymentMethodType: String)

interface ClientAttributionMetadata

class ConfirmPaymentIntentParams
class ConfirmSetupIntentParams

open class LinkBrand
