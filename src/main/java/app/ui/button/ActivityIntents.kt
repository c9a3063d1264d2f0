package app.ui.button

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Modifiers the buttons are laid out with.
 */
object ActivityIntents {

    /**
     * [modifier] made at least [minimumSize] wide and tall, so that a small button still has a
     * touch target of that size; an unspecified size leaves it unchanged.
     */
    fun withFactor(modifier: Modifier, minimumSize: Dp): Modifier =
        if (minimumSize == Dp.Unspecified) {
            modifier
        } else {
            modifier.sizeIn(minWidth = minimumSize, minHeight = minimumSize)
        }
}
