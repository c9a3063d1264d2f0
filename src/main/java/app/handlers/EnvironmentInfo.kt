package app.handlers

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * What the measurement service knows of where it runs: the version of the Play services app that
 * hosts the remote service, and whether the app may register triggers.
 */
class EnvironmentInfo(owner: Any, private val context: Context) : ServiceComponent(owner) {

    /** The version of the remote measurement service, 0 when it is not installed. */
    fun getServiceVersion(): Long =
        try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode.toLong()
        } catch (e: Exception) {
            0L
        }

    /** Whether [packageName] uploads as a debug build: listed in [debugPackages], or built debuggable. */
    fun isDebugPackage(packageName: String, debugPackages: Set<String>): Boolean {
        if (packageName in debugPackages) return true
        return context.packageName == packageName &&
            context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** 1 when the app may register trigger URIs with the ad services (API 33 and up), else 0. */
    fun getTriggerEligibility(): Long =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) 1L else 0L
}
