// Stand-in for the sign-in plugin's exception factory.
package exceptions

object AuthExceptions {
    @JvmStatic fun credentialNotFound() = IllegalArgumentException("The supplied auth credential is malformed or has expired.")
}
