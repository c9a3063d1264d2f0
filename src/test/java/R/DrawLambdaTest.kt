/*
 * Runs DrawLambda once against a fake placeable and a fake placement scope, then checks the offset
 * where it placed the placeable.
 */
package R

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.measurement.z1_2
import org.junit.Assert.assertEquals
import org.junit.Test

class DrawLambdaTest {

    /** A placeable of 100 by 50 placed in a size of 200 by 100 sits at its center, (50, 25). */
    @Test
    fun placesThePlaceableCentered() {
        // The fake's placeAt records the offset here, so the test can read the position DrawLambda
        // chose.
        var placedAt: IntOffset? = null
        val placeable = object : Placeable() {
            init {
                // Placement reads the placeable's width and height from this size.
                measuredSize = IntSize(100, 50)
            }

            override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

            override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
                placedAt = position
            }
        }
        val scope = object : Placeable.PlacementScope() {
            // Left-to-right, so a relative placement is not mirrored.
            override val parentWidth = 200
            override val parentLayoutDirection = LayoutDirection.Ltr
        }
        DrawLambda(mutableStateOf(1f), placeable, z1_2.d(200, 100))(scope)
        // Centering gives ((200 - 100) / 2, (100 - 50) / 2).
        assertEquals(IntOffset(50, 25), placedAt)
    }
}
