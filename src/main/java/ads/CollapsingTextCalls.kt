package ads

import J7.e_2
import android.graphics.Typeface

/**
 * Sets [typeface] as the collapsed title's typeface; true when it changed the typeface in use.
 * The helper lays the title out again itself when it changes.
 */
fun e_2.t(typeface: Typeface): Boolean {
    val before = collapsedTypeface
    setCollapsedTypeface(typeface)
    return collapsedTypeface !== before
}

/** Lays the title out again; [force] does so even when nothing it depends on changed. */
fun e_2.l(force: Boolean) = recalculate(force)
