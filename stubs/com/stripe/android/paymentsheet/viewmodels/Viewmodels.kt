// Stand-in for the payment SDK's sheet view model.
package com.stripe.android.paymentsheet.viewmodels

open class BaseSheetViewModel
