package app.wrapper

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.math.min

/**
 * The width and height of the shrunk button: its icon with the smaller of its start and end
 * paddings on each side.
 */
internal fun ExtendedFloatingActionButton.getCollapsedSize(): Int =
    min(paddingStart, paddingEnd) * 2 + iconSize

/** The padding around the icon of the shrunk button, the same on every side. */
internal fun ExtendedFloatingActionButton.getCollapsedPadding(): Int =
    (getCollapsedSize() - iconSize) / 2
