// Stands in for Tink's AES-GCM-SIV configuration (renamed).
package aeadconfig

import aeadsubtle.FipsCompatibility

object AesGcmSivConfig {
    @JvmField val FIPS = FipsCompatibility.ALGORITHM_NOT_FIPS
}
