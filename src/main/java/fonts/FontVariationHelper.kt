package fonts

import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi

/** Typeface variants with an exact weight, available from API 28. */
object FontVariationHelper {

    /** [typeface] at [weight] (1 to 1000), italic when [italic] is true. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun create(typeface: Typeface, weight: Int, italic: Boolean): Typeface =
        Typeface.create(typeface, weight, italic)
}
