package app.channel

import android.content.res.Resources
import android.content.res.TypedArray
import android.view.View

/**
 * Helpers for reading the screen's resources.
 */
object ChannelFactory {

    /** Whether [resources] lay out right to left. */
    @JvmStatic
    fun isRtl(resources: Resources): Boolean =
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Hands the typed array of the array resource [arrayResId] to [action], then recycles it, also
     * when [action] throws.
     */
    @JvmStatic
    fun applyArray(resources: Resources, arrayResId: Int, action: (TypedArray) -> Any?) {
        val array = resources.obtainTypedArray(arrayResId)
        try {
            action(array)
        } finally {
            array.recycle()
        }
    }
}
