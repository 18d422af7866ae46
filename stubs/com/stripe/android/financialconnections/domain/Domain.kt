// Stand-in for the payment SDK's bank-link verification errors.
package com.stripe.android.financialconnections.domain

class ConfirmVerification {
    class OTPError
}
