// Stand-in for Firebase auth's OAuth provider builder.
package oauth

class ProviderBuilder(@JvmField val providerId: String, @JvmField val auth: Any?)
