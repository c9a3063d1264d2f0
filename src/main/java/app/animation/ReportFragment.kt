package app.animation

/**
 * The float animation of each dimension of a vector animation.
 */
interface ReportFragment {
    fun get(i: Int): FeatureSource
}
