package movement

/**
 * The shared movement method for texts with links.
 */
object SpanMovementMethod : LinkTouchMovementMethod()
