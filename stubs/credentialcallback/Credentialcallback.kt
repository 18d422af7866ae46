// Stands in for the credentials library's result callback (renamed).
package credentialcallback

import v4.CredentialException

interface CredentialCallback {
    fun onError(e: CredentialException?)
}
