// Stand-in for the profile-installer library's broadcast receiver (holds the result code).
package androidx.profileinstaller

open class ProfileInstallReceiver {
    @JvmField var resultCode = 0
    fun setResultCode(code: Int) { resultCode = code }
}
