// Stand-in for Play services' internal sign-in configuration.
package com.google.android.gms.auth.api.signin.internal

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInConfiguration(@JvmField val packageName: String?, @JvmField val options: GoogleSignInOptions?)
