// Stand-in for Firebase auth's session (names its app).
package authsession

class AuthSession(@JvmField val appName: String?)
