package navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * A navigation step run from a view's [context]; [kind] picks it. Kind 2, the default action of
 * an empty view, leaves the screen the view is shown in.
 */
class NavigatorAction(
    private val context: Context,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> findActivity(context)?.finish()
            else -> throw IllegalArgumentException("Unknown navigator kind $kind")
        }
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
