package app.graphics

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import androidx.annotation.RequiresApi

/** Decode options that exist only on newer Android versions, set from their own class. */
object DecodeOptionsHelper {

    /** Decodes into [colorSpace] instead of the image's own color space. */
    @RequiresApi(26)
    @JvmStatic
    fun setPreferredColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
