package scale

import android.content.res.Resources

/**
 * Screen density for values given in density-independent pixels.
 */
object DensityUtils {

    /** How many pixels one dp takes on this device's screen. */
    @JvmStatic
    fun dpScale(): Float = Resources.getSystem().displayMetrics.density
}
