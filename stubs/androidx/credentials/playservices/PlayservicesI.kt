// Stand-in for the credentials library's Play services provider (its companion only).
package androidx.credentials.playservices

class CredentialProviderPlayServicesImpl {
    companion object
}
