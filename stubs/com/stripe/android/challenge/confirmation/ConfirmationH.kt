// Stand-in for the payment SDK's confirmation challenge next-action handler: its host callback passes on what it is given.
package com.stripe.android.challenge.confirmation

import com.stripe.android.view.AuthActivityStarterHost

class IntentConfirmationChallengeNextActionHandler {
    companion object {
        @JvmStatic fun a(h: IntentConfirmationChallengeNextActionHandler?, s: AuthActivityStarterHost?): Any = listOf(h, s)
    }
}
