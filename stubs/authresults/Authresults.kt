// Stand-in for the sign-in client's begin-sign-in result.
package authresults

class SignInResult(@JvmField val pendingIntent: android.app.PendingIntent?)
