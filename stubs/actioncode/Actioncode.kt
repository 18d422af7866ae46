// Stand-in for the sign-in service's action-code settings builder.
package actioncode

class ActionCodeSettingsBuilder {
    var url: String? = null; var dynamicLinkDomain: String? = null; var linkDomain: String? = null
    var handleCodeInApp = false; var androidPackageName: String? = null; var androidInstallApp = false
    var androidMinimumVersion: String? = null; var iOSBundleId: String? = null
}
