// Stands in for Tink's proto parameters format (renamed), handing on to TinkProtoParametersFormat.
package paramformat

import aead.AeadParameters
import com.google.crypto.tink.TinkProtoParametersFormat
import com.google.crypto.tink.aead.AeadConfig

object ParametersFormat {
    init { AeadConfig.register() }
    @JvmStatic fun serialize(parameters: AeadParameters): ByteArray = TinkProtoParametersFormat.serialize(parameters.real)
    fun parse(template: ByteArray) = AeadParameters(TinkProtoParametersFormat.parse(template) as com.google.crypto.tink.aead.AeadParameters)
}
