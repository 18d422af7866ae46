// Stands in for Tink's FIPS utility (renamed); the compatibility arrives as ordinal + 1 and is handed on to TinkFipsUtil.
package fips

import com.google.crypto.tink.config.internal.TinkFipsUtil

object FipsUtil {
    @JvmStatic fun isCompatible(compatibility: Int) = TinkFipsUtil.AlgorithmFipsCompatibility.values()[compatibility - 1].isCompatible()
}
