package app.map.ui

/**
 * The state of a map screen that the camera moves report to: 1 once the camera has reached its
 * target.
 */
fun interface MapStateHolder {
    fun setState(state: Int)
}
