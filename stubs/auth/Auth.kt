// Stand-in for the sign-in library's options-extension parcelable.
package auth

import android.os.Bundle

class ExtensionParcelable(@JvmField val versionCode: Int, @JvmField val type: Int, @JvmField val bundle: Bundle?)
