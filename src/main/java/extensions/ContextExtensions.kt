package extensions

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration

/**
 * Context helpers used while the application starts.
 */
object ContextExtensions {

    /** True for builds marked debuggable in the manifest. */
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The string array resource [arrayRes]. */
    @JvmStatic
    fun stringArray(context: Context, arrayRes: Int): Array<String> = context.resources.getStringArray(arrayRes)

    /** The current configuration of [context]'s resources. */
    @JvmStatic
    fun configuration(context: Context): Configuration = context.resources.configuration
}
