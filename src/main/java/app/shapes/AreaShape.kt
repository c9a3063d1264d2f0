package app.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Loading placeholders: areas of the content colour at low alpha, in the shape of the element
 * that will take their place, sized by the modifier.
 */
object AreaShape {

    /** A placeholder with rounded corners, as for a card or an image. */
    @JvmStatic
    @Composable
    fun rounded(modifier: Modifier) = placeholder(modifier, RoundedCornerShape(8.dp))

    /** A placeholder with cut corners, as for a tag. */
    @JvmStatic
    @Composable
    fun cut(modifier: Modifier) = placeholder(modifier, CutCornerShape(8.dp))

    /** A pill-shaped placeholder, as for a chip or a button. */
    @JvmStatic
    @Composable
    fun pill(modifier: Modifier) = placeholder(modifier, RoundedCornerShape(50))

    @Composable
    private fun placeholder(modifier: Modifier, shape: Shape) {
        Box(modifier = modifier.background(LocalContentColor.current.copy(alpha = PLACEHOLDER_ALPHA), shape))
    }

    private const val PLACEHOLDER_ALPHA = 0.12f
}
