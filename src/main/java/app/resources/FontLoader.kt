package app.resources

import android.content.res.Resources

/** Font settings of the device as the screens size their content by them. */
object FontLoader {

    /** The font scale the user chose in the system settings (1 for the default size). */
    @JvmStatic
    fun scale(resources: Resources): Float = resources.configuration.fontScale
}
