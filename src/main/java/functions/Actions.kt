package functions

/** Shared actions of the streams. */
object Actions {

    /** The action that does nothing, for a signal that is ignored. */
    @JvmField
    val EMPTY: Action = Tm.e_2.a
}
