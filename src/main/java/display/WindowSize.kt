package display

/**
 * Usable size of a window in pixels.
 */
data class WindowSize(val width: Int, val height: Int)
