package O0

import androidx.compose.ui.text.TextInclusionStrategy

/** Which characters count as inside a rectangle when a text range is picked by area. */
object F_2 {
    /** A character is included when its center lies in the rectangle. */
    @JvmField
    val b: TextInclusionStrategy = TextInclusionStrategy.ContainsCenter
}
