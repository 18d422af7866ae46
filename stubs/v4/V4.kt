// Stands in for the credentials library's exceptions (renamed).
package v4

open class CredentialException(message: CharSequence?) : Exception(message?.toString())

class UnknownCredentialException(message: CharSequence?) : CredentialException(message)
