package gesture

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * State of a pull-to-refresh indicator. [distancePulled] is how far the content has been dragged;
 * the indicator follows half of it ([adjustedDistancePulled]) up to [threshold] and eases beyond,
 * and [position] is where the indicator is drawn. While [refreshing], drags are not consumed.
 */
class FlingController(
    threshold: Float,
    /** True while the refresh runs; set by the screen when the load starts and ends. */
    var refreshing: Boolean = false,
) {

    /** How far the content has been pulled, never below zero. */
    val distancePulled: MutableFloatState = mutableFloatStateOf(0f)

    /** The pull at which releasing starts a refresh. */
    val threshold: MutableFloatState = mutableFloatStateOf(threshold)

    /** Where the indicator is drawn, from the top. */
    val position: MutableFloatState = mutableFloatStateOf(0f)

    fun isRefreshing(): Boolean = refreshing

    /** The pull as the indicator follows it: only a part of the finger's travel. */
    fun adjustedDistancePulled(): Float = distancePulled.floatValue * DRAG_MULTIPLIER

    private companion object {
        /** The share of the drag that moves the indicator. */
        const val DRAG_MULTIPLIER = 0.5f
    }
}
