package h2

/**
 * Hears a pager's page changes: [b] its scroll state, [d] the page selected, [e] the page scrolled
 * with the fraction of the way to the next one.
 */
interface a_2 {

    fun b(value: Int)

    fun d(value: Int)

    fun e(index: Int, fraction: Float)
}
