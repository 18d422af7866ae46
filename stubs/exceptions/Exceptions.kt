// Stand-in for the sign-in plugin's exception factory.
package exceptions

object AuthExceptions {
    @JvmStatic fun credentialNotFound() = IllegalArgumentException("No cached credential for this token")
}
