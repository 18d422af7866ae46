// Stand-in for the sign-in service's email-link credential factory.
package credentials

import authcore.AuthCredential
import authcore.EmailCredential

object EmailLinkCredentials {
    @JvmStatic fun create(email: String, emailLink: String): AuthCredential = EmailCredential(email, null, emailLink, null, false)
}
