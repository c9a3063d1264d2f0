package transitions

/** A transition between scenes. */
typealias Transition = androidx.transition.Transition
