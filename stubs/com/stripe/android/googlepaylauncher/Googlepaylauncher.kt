// Stand-in for the payment SDK's wallet launcher: passes on what it is given.
package com.stripe.android.googlepaylauncher

import android.content.Context
import androidx.fragment.app.l0_2

enum class GooglePayEnvironment { Production, Test }

class GooglePayLauncher {
    companion object {
        @JvmStatic fun c(a: l0_2?, c: Config?, e: GooglePayEnvironment?): Any = listOf(a, c, e)
    }

    class Config
}

object GooglePayLauncherKt {
    @JvmStatic fun b(c: GooglePayLauncher.Config?, x: Context?, e: GooglePayEnvironment?): Any = listOf(c, x, e)
}
