package utils

import gallery.SwipeDirection
import kotlin.math.abs

/**
 * The direction of a touch that moved from ([startX], [startY]) to ([endX], [endY]); the axis
 * with the larger movement wins, and a tie goes to the vertical one.
 */
fun swipeDirection(startX: Float, startY: Float, endX: Float, endY: Float): SwipeDirection {
    val deltaX = endX - startX
    val deltaY = endY - startY
    return when {
        deltaX == 0f && deltaY == 0f -> SwipeDirection.NONE
        abs(deltaX) > abs(deltaY) -> if (deltaX > 0) SwipeDirection.RIGHT else SwipeDirection.LEFT
        else -> if (deltaY > 0) SwipeDirection.DOWN else SwipeDirection.UP
    }
}
