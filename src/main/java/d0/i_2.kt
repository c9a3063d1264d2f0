package d0

/** Makes the saved state holder ([h_2]) of a composition that has none saved yet. */
object i_2 {
    @JvmField
    val m: Function0<h_2> = { h_2() }
}
