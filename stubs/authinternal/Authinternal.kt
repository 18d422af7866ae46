// Stand-in for the sign-in service's internal user and sign-in result types.
package authinternal

import android.net.Uri
import authcore.AuthCredential
import authcore.UserInfo

class UserInfoImpl(@JvmField val uid: String?, @JvmField val providerId: String?, @JvmField val displayName: String?, @JvmField val email: String?,
                   @JvmField val phoneNumber: String?, @JvmField val photoUri: Uri?, @JvmField val isEmailVerified: Boolean) : UserInfo {
    fun getPhotoUri() = photoUri
    override fun getUid() = uid
    override fun getProviderId() = providerId
    override fun getDisplayName() = displayName
    override fun getEmail() = email
    override fun getPhoneNumber() = phoneNumber
    override fun getPhotoUrl() = photoUri
    override fun isEmailVerified() = isEmailVerified
}

class UserMetadataImpl(@JvmField val creationTimestamp: Long, @JvmField val lastSignInTimestamp: Long)

class UserImpl(@JvmField val userInfo: UserInfoImpl, @JvmField val providerData: List<UserInfo?>?, @JvmField val metadata: UserMetadataImpl?,
               private val anonymous: Boolean, private val tenantId: String?) {
    /**
     * This returns the flag given at construction; nothing is derived from the provider data, the
     * metadata or a token.
     */
    fun isAnonymous() = anonymous
    fun getTenantId() = tenantId
}

class AdditionalUserInfoImpl(@JvmField val providerId: String?, @JvmField val profile: Map<String, Any?>, @JvmField val isNewUser: Boolean)

class AuthResultImpl(@JvmField val user: UserImpl?, @JvmField val credential: AuthCredential?, @JvmField val additionalUserInfo: AdditionalUserInfoImpl?)
