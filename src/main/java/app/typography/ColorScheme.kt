package app.typography

import androidx.compose.ui.graphics.Color

/**
 * The colors of one theme mode, as packed color values in the theme factory's slot order (the
 * factory passes them by position; a slot given as unspecified is left for the theme to fill),
 * and whether the mode is the dark one.
 */
class ColorScheme(
    slot1: Long,
    slot2: Long,
    slot3: Long,
    slot4: Long,
    slot5: Long,
    slot6: Long,
    slot7: Long,
    slot8: Long,
    slot9: Long,
    slot10: Long,
    slot11: Long,
    slot12: Long,
    slot13: Long,
    slot14: Long,
    slot15: Long,
    slot16: Long,
    slot17: Long,
    slot18: Long,
    slot19: Long,
    slot20: Long,
    slot21: Long,
    slot22: Long,
    slot23: Long,
    slot24: Long,
    slot25: Long,
    slot26: Long,
    slot27: Long,
    slot28: Long,
    slot29: Long,
    slot30: Long,
    slot31: Long,
    slot32: Long,
    slot33: Long,
    slot34: Long,
    slot35: Long,
    slot36: Long,
    slot37: Long,
    slot38: Long,
    slot39: Long,
    slot40: Long,
    slot41: Long,
    slot42: Long,
    slot43: Long,
    slot44: Long,
    slot45: Long,
    slot46: Long,
    slot47: Long,
    slot48: Long,
    slot49: Long,
    slot50: Long,
    slot51: Long,
    slot52: Long,
    slot53: Long,
    slot54: Long,
    slot55: Long,
    val isDark: Boolean,
) {
    /** The packed colors, slot 1 first. */
    val colors: LongArray = longArrayOf(
        slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8,
        slot9, slot10, slot11, slot12, slot13, slot14, slot15, slot16,
        slot17, slot18, slot19, slot20, slot21, slot22, slot23, slot24,
        slot25, slot26, slot27, slot28, slot29, slot30, slot31, slot32,
        slot33, slot34, slot35, slot36, slot37, slot38, slot39, slot40,
        slot41, slot42, slot43, slot44, slot45, slot46, slot47, slot48,
        slot49, slot50, slot51, slot52, slot53, slot54, slot55,
    )

    /** The color of [slot] (from 1), or [Color.Unspecified] for a slot left open. */
    fun color(slot: Int): Color = Color(colors[slot - 1].toULong())
}
