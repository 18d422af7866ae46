// Stand-in for the sign-in plugin's channel messages and its credential cache.
package messages

object CredentialCache { @JvmField val credentials = HashMap<Int, Any?>() }

class AuthCredentialMessage { var providerId: String? = null; var signInMethod: String? = null; var nativeId = 0L; var accessToken: String? = null }

class MultiFactorInfoMessage { var displayName: String? = null; var enrollmentTimestamp = 0.0; var factorId: String? = null; var uid: String? = null; var phoneNumber: String? = null }

class AdditionalUserInfoMessage {
    var isNewUser = false; var providerId: String? = null; var username: String? = null; var authorizationCode: String? = null
    var profile: Map<String, Any?>? = null
}

class UserCredentialMessage { var user: UserDetailsMessage? = null; var additionalUserInfo: AdditionalUserInfoMessage? = null; var credential: AuthCredentialMessage? = null }

/**
 * Every field here accepts null, unlike the generated message classes of the Firebase auth plugin,
 * whose setters throw IllegalStateException when a field declared non-null is given null.
 */
class UserInfoMessage {
    var uid: String? = null; var email: String? = null; var displayName: String? = null; var photoUrl: String? = null
    var phoneNumber: String? = null; var isAnonymous = false; var isEmailVerified = false; var providerId: String? = null
    var tenantId: String? = null; var refreshToken: String? = null; var creationTimestamp: Long? = null; var lastSignInTimestamp: Long? = null
    fun toList() = arrayListOf<Any?>(uid, email, displayName, photoUrl, phoneNumber, isAnonymous, isEmailVerified, providerId, tenantId,
        refreshToken, creationTimestamp, lastSignInTimestamp)
}

class UserDetailsMessage { lateinit var userInfo: UserInfoMessage; var providerData: List<Any?>? = null }

class IdTokenResultMessage {
    var token: String? = null; var expirationTimestamp = 0L; var authTimestamp = 0L; var issuedAtTimestamp = 0L
    var signInProvider: String? = null; var claims: Map<String, Any?>? = null; var signInSecondFactor: String? = null
}

class ActionCodeSettingsMessage(
    @JvmField val url: String?, @JvmField val dynamicLinkDomain: String?, @JvmField val linkDomain: String?, @JvmField val handleCodeInApp: Boolean,
    @JvmField val androidPackageName: String?, @JvmField val androidInstallApp: Boolean, @JvmField val androidMinimumVersion: String?,
    @JvmField val iOSBundleId: String?)
