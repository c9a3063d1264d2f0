package constraintcontrollers

import constrainttrackers.StateTracker

/**
 * The registration of a [listener] with a [tracker], kept so that the listener can be removed
 * again when the constraint is no longer watched.
 */
class ConstraintListenerRegistration(
    @JvmField val tracker: StateTracker,
    @JvmField val listener: ConstraintListener
)
