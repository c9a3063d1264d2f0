package fonts

import android.graphics.Typeface

/** Told the typeface a font request loaded, to apply it to the text it draws. */
interface TypefaceCallback {

    fun setTypeface(face: Typeface)
}
