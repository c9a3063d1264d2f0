/*
 * Turns raw pointer events into pan and pinch steps for the map. Until the accumulated zoom,
 * rotation or pan passes the touch slop nothing moves. After that, each event that changes
 * something launches a ZoomStepLambda on the controller scope, built from the ZoomGestureHandler
 * fields.
 */
package app.map.camera

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class CameraFollowLoop(
    private val zoomSupplier: () -> Float,
    private val transitionParams: ZoomGestureHandler,
) {
    // Handles one transform gesture; panning only passes the touch slop while the content is zoomed.
    suspend fun AwaitPointerEventScope.trackGesture() {
        val touchSlop = viewConfiguration.touchSlop
        var rotationApplied = false
        var transit = false
        var accumulatedHeading = 0f
        var accumulatedZoom = 1f
        var totalCenter = Offset.Zero
        while (true) {
            val snapshot = awaitPointerEvent()
            val markers = snapshot.changes
            // A change already consumed by another handler ends this gesture at once.
            val anyClick = markers.any { it.isConsumed }
            if (anyClick) return

            val aZoom = snapshot.calculateCentroidSize(useCurrent = true)
            val bZoom = snapshot.calculateCentroidSize(useCurrent = false)
            // One pointer has no spread, so its size is 0 and the ratio falls back to 1 rather
            // than dividing by zero.
            val zoomFactor = if (aZoom == 0f || bZoom == 0f) 1f else aZoom / bZoom

            val avgAngle = snapshot.calculateRotation()

            val aPos = snapshot.calculateCentroid(useCurrent = true)
            // Unspecified comes back when no pointer is pressed, and the pan then counts as zero.
            val offset = if (aPos == Offset.Unspecified) {
                Offset.Zero
            } else {
                aPos - snapshot.calculateCentroid(useCurrent = false)
            }

            if (!transit) {
                accumulatedHeading += avgAngle
                totalCenter += offset
                accumulatedZoom *= zoomFactor
                val aZoomFlag = snapshot.calculateCentroidSize(useCurrent = false)
                // Zoom and rotation are measured as pixel travel at the pointer spread. With
                // accumulatedZoom 1.1 and size 200 the zoom has moved 20 px, and 5 degrees at size
                // 100 gives about 8.7 px.
                val zoomPx = abs(1 - accumulatedZoom) * aZoomFlag
                val angleValue = Math.PI.toFloat() * accumulatedHeading * aZoomFlag
                val degree = abs(angleValue / 180f)
                val distance = totalCenter.getDistance()
                val shouldTransit = zoomPx > touchSlop ||
                    degree > touchSlop ||
                    distance > touchSlop && zoomSupplier() != 1f
                if (shouldTransit) {
                    // If the slop was crossed before rotation reached it, rotation stays out of
                    // the step test for the rest of the gesture.
                    rotationApplied = degree < touchSlop
                    transit = true
                }
            }

            if (transit) {
                snapshot.calculateCentroid(useCurrent = false)
                val rotation = if (rotationApplied) 0f else avgAngle
                if (rotation != 0f || zoomFactor != 1f || offset != Offset.Zero) {
                    val step = ZoomStepLambda(
                        startZoom = zoomFactor,
                        onUpdate = transitionParams.onUpdate,
                        panOffset = offset,
                        mapNode = transitionParams.mapNode,
                        zoomSupplier = transitionParams.zoomSupplier,
                        animationState = transitionParams.animationState,
                        offsetState = transitionParams.offsetState,
                    )
                    // Steps are launched, not awaited, and each one multiplies whatever zoom
                    // animationState holds when it runs.
                    transitionParams.controller.launch { step(this) }
                }
                // Only moved pointers are consumed, so other detectors see that movement as
                // already claimed.
                markers.forEach { marker ->
                    if (marker.positionChange() != Offset.Zero) {
                        marker.consume()
                    }
                }
            }

            // The gesture ends once every pointer is lifted.
            if (markers.any { it.pressed }) continue else break
        }
    }
}
