package environment

/**
 * A filter value source: it reads [delegate], a function of the filter state and the current
 * values, for a state. [kind] says how the source is read; the filter definitions build kind 3, a
 * plain read of the delegate.
 */
class Env2(val delegate: Function2<Any?, Any?, Any?>, val kind: Int) {

    /** Reads this source for [state]; [args] are passed on to the delegate. */
    operator fun invoke(state: Any?, args: Any?): Any? = delegate(state, args)
}
