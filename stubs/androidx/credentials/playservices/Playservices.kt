// Stands in for the credentials library's Play services provider: each callback handler reports its own name to the callback as an error.
package androidx.credentials.playservices

import credentialcallback.CredentialCallback
import v4.CredentialException

class CredentialProviderPlayServicesImpl {
    companion object {
        /**
         * Every handler below only fails the callback with a CredentialException that carries that
         * handler's name, and makes no Play services call.
         */
        private fun report(callback: CredentialCallback, handler: String) = callback.onError(CredentialException(handler))
        @JvmStatic fun `$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk`(c: CredentialCallback) = report(c, "hCiJLwQpmVVN_V4rFPVTeL7bNFl")
        @JvmStatic fun `$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0`(c: CredentialCallback) = report(c, "eKwR_zu8wMZITann5wwNGxNcDe4")
        @JvmStatic fun `$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4`(c: CredentialCallback) = report(c, "v5lQx_d52Eia6Hq2FtVf9zj9WA5")
        @JvmStatic fun `$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE`(c: CredentialCallback) = report(c, "ZmiGIL4p3f0LX37IH39j4QD8IUT")
        @JvmStatic fun `$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw`(c: CredentialCallback) = report(c, "27qDMc2xmFcYEjFC7jOUohD_Ijf")
        @JvmStatic fun `$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c`(c: CredentialCallback) = report(c, "e21_NA03VivUQuJOJqEA5f5ff7g")
        @JvmStatic fun `$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ`(c: CredentialCallback) = report(c, "v2_oV19euLYFf20ydO4fN43PoES")
    }
}
