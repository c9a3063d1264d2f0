package app.state

/** A holder of a value that changes over time; [current] reads it as it is now. */
fun interface StateHolder {
    fun current(): Any?
}
