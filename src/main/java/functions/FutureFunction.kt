package functions

/** Turns the value of a finished future into the value of a derived one. */
fun interface FutureFunction {
    fun apply(input: Any?): Any?
}
