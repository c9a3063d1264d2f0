package app.callbacks2

import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * What the accessibility bridge last saw of one scrollable node: its semantics id ([nodeId]), its
 * horizontal and vertical scroll ranges (null when it does not scroll that way), and the values
 * of those ranges at the last observation (null before the first one).
 */
class ScrollObservation(
    val nodeId: Int,
    val horizontalRange: ScrollAxisRange?,
    val verticalRange: ScrollAxisRange?,
) {
    var lastHorizontalValue: Float? = null

    var lastVerticalValue: Float? = null
}
