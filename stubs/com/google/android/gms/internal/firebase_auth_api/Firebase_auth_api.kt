// Stand-in for Firebase auth's internal app check (no app is set up for the special sign-in path).
package com.google.android.gms.internal.firebase_auth_api

object s0_2 { @JvmStatic fun c(app: Any?): Boolean = false }
