// Stand-in for the payment SDK's saved-payment-method link form pieces.
package com.stripe.android.common.spms

class LinkFormElementFactory

interface SavedPaymentMethodLinkFormHelper
