// Stand-in for the sign-in service's public types: credentials, user info, multi-factor info, token result, action-code settings.
package authcore

import actioncode.ActionCodeSettingsBuilder
import android.net.Uri

abstract class AuthCredential(private val provider: String, private val method: String) {
    fun getProviderId(): String? = provider
    fun getSignInMethod(): String? = method
}

class TwitterCredential(@JvmField val accessToken: String, @JvmField val secret: String) : AuthCredential("twitter.com", "twitter.com")
class PlayGamesCredential(@JvmField val serverAuthCode: String) : AuthCredential("playgames.google.com", "playgames.google.com")
class GoogleCredential(@JvmField val idToken: String?, @JvmField val accessToken: String?) : AuthCredential("google.com", "google.com")
class FacebookCredential(@JvmField val accessToken: String) : AuthCredential("facebook.com", "facebook.com")
class GithubCredential(@JvmField val accessToken: String) : AuthCredential("github.com", "github.com")

class OAuthCredential(providerId: String, @JvmField val idToken: String?, @JvmField val accessToken: String?, @JvmField val secret: String?,
                      @JvmField val pendingToken: String?, @JvmField val webSignInToken: String?, @JvmField val rawNonce: String?) : AuthCredential(providerId, "oauth")

class PhoneCredential(@JvmField val verificationId: String, @JvmField val smsCode: String) : AuthCredential("phone", "phone") {
    companion object { @JvmStatic fun create(verificationId: String, smsCode: String) = PhoneCredential(verificationId, smsCode) }
}

/**
 * The sign-in method is emailLink exactly when the password is null, and password otherwise; the
 * provider id is password either way.
 */
class EmailCredential(@JvmField val email: String, @JvmField val password: String?, @JvmField val link: String?, @JvmField val cachedState: String?,
                      @JvmField val linking: Boolean) : AuthCredential("password", if (password == null) "emailLink" else "password")

open class MultiFactorInfo(@JvmField val uid: String?, @JvmField val displayName: String?, @JvmField val enrollmentTimestamp: Long, private val factorId: String) {
    fun getUid() = uid
    fun getDisplayName() = displayName
    fun getEnrollmentTimestamp() = enrollmentTimestamp
    fun getFactorId() = factorId
}

class PhoneMultiFactorInfo(uid: String?, displayName: String?, enrollmentTimestamp: Long, @JvmField val phoneNumber: String?) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp, "phone")

interface UserInfo {
    fun getUid(): String?
    fun getProviderId(): String?
    fun getDisplayName(): String?
    fun getEmail(): String?
    fun getPhoneNumber(): String?
    fun getPhotoUrl(): Uri?
    fun isEmailVerified(): Boolean
}

class TokenResult(@JvmField val token: String?, @JvmField val claims: Map<String, Any?>)

/**
 * The builder's values are read once here, so later changes to the builder do not reach an
 * existing settings object.
 */
class ActionCodeSettings(b: ActionCodeSettingsBuilder) {
    @JvmField val url = b.url; @JvmField val dynamicLinkDomain = b.dynamicLinkDomain; @JvmField val linkDomain = b.linkDomain
    @JvmField val handleCodeInApp = b.handleCodeInApp; @JvmField val androidPackageName = b.androidPackageName
    @JvmField val androidInstallApp = b.androidInstallApp; @JvmField val androidMinimumVersion = b.androidMinimumVersion
    @JvmField val iOSBundleId = b.iOSBundleId
}
