package textattrs

/** How far glyphs are moved up from the baseline, as a fraction ([value]) of the ascent. */
data class BaselineShiftValue(val value: Float)
