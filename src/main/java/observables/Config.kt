package observables

/** Settings of the use cases' streams. */
object Config {

    /** How many values may wait for a slower subscriber (see [Ym.e_2.b]). */
    @JvmField
    val bufferSize: Int = Ym.e_2.b
}
