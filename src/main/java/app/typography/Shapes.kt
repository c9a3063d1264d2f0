package app.typography

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The corner shapes of a theme, from smallest to largest: [none] has square corners, the others
 * round all four corners by their size.
 */
class Shapes(
    noneCorner: CornerSize,
    smallCorner: CornerSize,
    mediumCorner: CornerSize,
    largeCorner: CornerSize,
    extraLargeCorner: CornerSize,
) {
    val none: CornerBasedShape = RoundedCornerShape(noneCorner)
    val small: CornerBasedShape = RoundedCornerShape(smallCorner)
    val medium: CornerBasedShape = RoundedCornerShape(mediumCorner)
    val large: CornerBasedShape = RoundedCornerShape(largeCorner)
    val extraLarge: CornerBasedShape = RoundedCornerShape(extraLargeCorner)
}
