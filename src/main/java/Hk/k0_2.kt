package Hk

/**
 * Told when the panel a screen shows over its content goes away ([d]) and when it comes up ([g]),
 * so the screen can restyle its system bars and move on.
 */
interface k0_2 {
    /** The panel was dismissed. */
    fun d()

    /** The panel was shown. */
    fun g()
}
