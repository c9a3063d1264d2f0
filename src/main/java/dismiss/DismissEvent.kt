package dismiss

/** Builds, on demand, the value reported when something is dismissed. */
fun interface DismissEvent {
    fun build(): Any?
}
