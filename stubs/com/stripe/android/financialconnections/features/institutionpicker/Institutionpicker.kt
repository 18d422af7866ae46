// Stand-in for the payment SDK's institution picker screen.
package com.stripe.android.financialconnections.features.institutionpicker

class InstitutionPickerState { open class Payload }

object InstitutionPickerScreenKt {
    /**
     * Only logs the call; a Compose function would emit UI through the composer.
     */
    @JvmStatic fun payloadItem(payload: Any?, onClick: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("payloadItem", payload, onClick, scope, composer, flags)
    @JvmStatic fun successItem(success: Any?, onClick: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("successItem", success, onClick, scope, composer, flags)
}
