package resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's strings without holding a screen's context.
 */
class ResourceProvider(val context: Context) {

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)
}
