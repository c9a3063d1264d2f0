package transitions

/** Tells a [TransitionListener] about one stage of [Transition]; each instance serves one stage. */
interface ListenerNotifier {
    fun dispatchVisit(listener: TransitionListener, transition: Transition, reversed: Boolean)
}
