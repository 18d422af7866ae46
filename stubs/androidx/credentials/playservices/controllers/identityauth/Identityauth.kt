// Stand-in for the credentials library's hidden sign-in activity.
package androidx.credentials.playservices.controllers.identityauth

class HiddenActivity : android.app.Activity()
