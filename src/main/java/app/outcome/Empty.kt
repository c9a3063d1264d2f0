package app.outcome

/**
 * An operation that gave nothing.
 */
object Empty
