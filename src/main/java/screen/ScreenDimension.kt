package screen

/** The size in pixels of the screen area an activity draws in. */
data class ScreenDimension(val width: Int, val height: Int)
