package app.bitmaps

import android.graphics.Bitmap
import android.os.Build

/** Checks on bitmap pixel configurations. */
object BitmapConfigs {

    /** True when [config] keeps the pixels in graphics memory only, which cannot be drawn on. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
