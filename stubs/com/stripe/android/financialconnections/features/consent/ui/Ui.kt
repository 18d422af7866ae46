// Stand-in for the payment SDK's bank-link consent header: passes on what it is given.
package com.stripe.android.financialconnections.features.consent.ui

import composition.ObservedState
import drawing.PaintScope
import graphics.Graphic

object ConsentLogoHeaderKt {
    @JvmStatic fun e(s: ObservedState?, g: Graphic?, p: PaintScope?): Any = listOf(s, g, p)
}
