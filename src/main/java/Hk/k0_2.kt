package Hk

/**
 * Told when a search field takes the focus ([d]) and when it loses it ([g]); the search focus
 * listener under the name the first callers use.
 */
interface k0_2 {
    /** The field took the focus. */
    fun d()

    /** The field lost the focus. */
    fun g()
}
