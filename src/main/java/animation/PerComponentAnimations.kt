package animation

import app.animation.FeatureSource

/** The one-dimensional animation that drives each component of an animated vector. */
interface PerComponentAnimations {

    /** The animation of the component at [index]. */
    operator fun get(index: Int): FeatureSource
}
