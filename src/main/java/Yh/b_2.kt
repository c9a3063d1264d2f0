package Yh

/** The colors of the map's ad card: [f] is its background, as a packed color. */
class b_2(private val background: Long) {
    fun f(): Long = background
}
