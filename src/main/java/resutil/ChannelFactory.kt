package resutil

import android.content.res.Resources
import android.view.View

/**
 * Layout direction helpers read from resources.
 */
object ChannelFactory {

    /** Whether [resources] are laid out right to left under their current configuration. */
    @JvmStatic
    fun isRightToLeft(resources: Resources): Boolean =
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
