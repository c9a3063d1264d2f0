package ads

import android.graphics.Typeface
import com.google.android.material.internal.CollapsingTextHelper

/**
 * Sets [typeface] as the collapsed title's typeface; true when it changed the typeface in use.
 * The helper lays the title out again itself when it changes.
 */
fun CollapsingTextHelper.t(typeface: Typeface): Boolean {
    val before = collapsedTypeface
    setCollapsedTypeface(typeface)
    return collapsedTypeface !== before
}

/** Lays the title out again; [force] does so even when nothing it depends on changed. */
fun CollapsingTextHelper.l(force: Boolean) = recalculate(force)
