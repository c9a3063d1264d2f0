package springs

import animation.FloatSpring
import animation.PerComponentAnimations

/** The same [spring] drives every component of the animated vector. */
class UniformSpringAnimations : PerComponentAnimations {

    /** The spring of every component; it must be set before the animation is read. */
    lateinit var spring: FloatSpring

    override fun get(index: Int): FloatSpring = spring
}
