// Stand-in for the payment SDK's inline link sign-up state.
package com.stripe.android.link.ui.inline

class InlineSignupViewState
