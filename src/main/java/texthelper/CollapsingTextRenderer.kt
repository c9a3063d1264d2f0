package texthelper

import android.graphics.Typeface
import com.google.android.material.internal.CollapsingTextHelper

/** Draws a text that collapses from a large to a small size, using Material's [helper]. */
class CollapsingTextRenderer(@JvmField val helper: CollapsingTextHelper) {

    private var typeface: Typeface? = null

    /** Uses [face] for both sizes; true when that changed the typeface. */
    fun applyTypeface(face: Typeface): Boolean {
        if (typeface == face) {
            return false
        }
        typeface = face
        helper.setTypefaces(face)
        return true
    }

    /** Measures and positions the text again; [force] does so even when nothing changed. */
    fun recalculate(force: Boolean) {
        helper.recalculate(force)
    }
}
