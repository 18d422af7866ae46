// Stand-in for Crashlytics' settings request and installation ids.
package settings

class InstallIds(@JvmField val installationId: String?)

fun interface InstallIdProvider { fun fetchInstallIds(): InstallIds }

class SettingsRequest(
    @JvmField val googleAppId: String?, @JvmField val deviceModel: String?,
    @JvmField val osBuildVersion: String?, @JvmField val osDisplayVersion: String?,
    @JvmField val installIdProvider: InstallIdProvider, @JvmField val instanceId: String?,
    @JvmField val displayVersion: String?, @JvmField val buildVersion: String?, @JvmField val source: Int,
)
