// Stand-in for the Play services platform version checks.
package versions

object PlatformVersion { @JvmStatic fun isAtLeastO() = android.os.Build.VERSION.SDK_INT >= 26 }
