// Stand-in for the payment SDK's embedded manage-screen factories.
package com.stripe.android.paymentelement.embedded.manage

interface InitialManageScreenFactory

fun interface ManageSavedPaymentMethodMutatorFactory {
    fun createSavedPaymentMethodMutator(): com.stripe.android.paymentsheet.SavedPaymentMethodMutator
}
