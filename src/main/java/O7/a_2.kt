package O7

import android.graphics.Typeface

/** Told when a font that was loaded in the background is ready, to apply it. */
interface a_2 {

    /** Applies the loaded [typeface]. */
    fun j(typeface: Typeface)
}
