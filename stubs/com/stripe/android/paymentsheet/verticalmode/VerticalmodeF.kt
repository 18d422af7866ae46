// Stand-in for the payment SDK's bank form interactor.
package com.stripe.android.paymentsheet.verticalmode

class BankFormInteractor
