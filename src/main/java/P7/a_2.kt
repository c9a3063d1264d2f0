package P7

import android.content.res.ColorStateList
import com.google.android.material.ripple.RippleUtils

/** Ripple colour helpers, for code that names them so. */
object a_2 {

    /** [rippleColor] made safe for a ripple drawable (no colour for the plain enabled state); transparent when null. */
    @JvmStatic
    fun c(rippleColor: ColorStateList?): ColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor)
}
