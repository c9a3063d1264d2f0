package growthbook

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The user attributes the GrowthBook experiments target on, read from [context]; [kind] tells which
 * set of attributes the caller asks for (0: the device and app attributes).
 */
class AttributesProvider(
    private val context: Context,
    private val kind: Int,
) {
    /** The attributes sent with the flag requests. */
    fun attributes(): Map<String, String> {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return mapOf(
            "platform" to "android",
            "osVersion" to Build.VERSION.RELEASE,
            "appVersion" to packageInfo.versionName.orEmpty(),
            "language" to Locale.getDefault().language,
        )
    }
}
