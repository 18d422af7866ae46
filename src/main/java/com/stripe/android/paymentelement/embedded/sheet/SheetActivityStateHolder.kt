/*
 * Defines what a sheet activity holds for its primary button: label, enabled and processing flags,
 * plus error, mandate text and any saved selection to confirm. This is exposed as a StateFlow, and
 * the form result is exposed separately as a SharedFlow.
 */
package com.stripe.android.paymentelement.embedded.sheet

import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.paymentelement.embedded.form.FormResult
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface SheetActivityStateHolder {
    val state: StateFlow<State?>
    val result: SharedFlow<FormResult?>

    fun updateError(error: ResolvableString)
    fun updateMandate(mandateText: ResolvableString)
    fun setResult(result: FormResult)
    /**
     * Takes a function from the current State to the next one instead of a finished value.
     */
    fun updatePrimaryButton(state: (State) -> State)
    fun updateSavedPaymentSelectionToConfirm(saved: PaymentSelection.Saved)

    /**
     * Only error, mandateText and savedPaymentSelectionToConfirm are optional; each defaults to
     * null.
     */
    data class State(
        val primaryButtonLabel: ResolvableString,
        val isEnabled: Boolean,
        val processingState: PrimaryButtonProcessingState,
        val isProcessing: Boolean,
        val shouldDisplayLockIcon: Boolean,
        val error: ResolvableString? = null,
        val mandateText: ResolvableString? = null,
        val savedPaymentSelectionToConfirm: PaymentSelection.Saved? = null,
    )
}
