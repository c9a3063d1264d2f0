package app.map.model2

/**
 * Receives the values of a map animation run by [MapHelper.animateValue], one per frame.
 */
interface MapListener {
    fun onAnimRatioProgress(ratio: Float)
}
