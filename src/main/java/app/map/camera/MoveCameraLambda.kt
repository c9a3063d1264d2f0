/*
 * Pans the map toward a point. The point's distance from the scope's center is negated and
 * tripled, centerOffset turns that into a target for zoomLevel, and offsetState springs there from
 * its current value.
 */
package app.map.camera

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.math2.centerOffset

internal class MoveCameraLambda(
    private val startOffset: Offset,
    private val mapNode: PointerInputScope,
    private val zoomSupplier: () -> IntSize,
    private val zoomLevel: Float,
    private val offsetState: MutableState<Offset>,
) {
    suspend operator fun invoke() {
        // For a 1000x800 area and a point at (700, 400), scaleX is -(700 - 500) * 3 = -600 and
        // scaleY is 0.
        val scaleX = -(startOffset.x - mapNode.size.width / 2f) * 3f
        val scaleY = -(startOffset.y - mapNode.size.height / 2f) * 3f
        val target = centerOffset(
            zoomLevel,
            Offset(scaleX, scaleY),
            mapNode.size,
            zoomSupplier(),
        )
        animate(
            Offset.VectorConverter,
            offsetState.value,
            target,
            null,
            spring(),
        ) { value, _ -> offsetState.value = value }
    }
}
