package app.styles

import com.google.android.material.R

/** Styleable attribute sets of the Material components that the style helpers read. */
object ThemeAttrs {

    /**
     * The attributes of a calendar day (Material's MaterialCalendarItem): insets left, right,
     * top and bottom at 0 to 3, then fill color, shape appearance and its overlay, stroke color,
     * stroke width and text color at 4 to 9.
     */
    @JvmField
    val calendarItem: IntArray = R.styleable.MaterialCalendarItem
}
