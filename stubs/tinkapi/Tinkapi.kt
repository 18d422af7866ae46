// Stands in for Tink's core API (renamed): the AEAD and parameters types, and the KMS key URI check.
package tinkapi

interface Aead : com.google.crypto.tink.Aead

interface Parameters

object KmsUris {
    @JvmStatic fun validate(uri: String) { kms.KmsClients.client(uri) }
}
