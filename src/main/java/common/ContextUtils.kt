package common

import android.content.Context
import extensions.ContextExtensions

/**
 * Context helpers of the API clients, as [ContextExtensions] gives them.
 */
object ContextUtils {

    /** True for builds marked debuggable in the manifest. */
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean = ContextExtensions.isDebugBuild(context)
}
