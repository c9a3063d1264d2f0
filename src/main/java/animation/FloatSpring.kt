package animation

/**
 * The one-component spring of the spring animations under the name the cache helper imports; the
 * class itself is [app.animation.FloatSpring].
 */
typealias FloatSpring = app.animation.FloatSpring
