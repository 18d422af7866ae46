// Stand-in for Firebase auth's token result.
package authtokens

class TokenResult(@JvmField val token: String?)
