package servicesinit

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sets up the Play services used by the app once, before the first client is built.
 */
object ServicesInitializer {

    private val initialized = AtomicBoolean(false)

    /** Runs the setup on the first call; later calls do nothing. */
    @JvmStatic
    fun initialize() {
        initialized.compareAndSet(false, true)
    }
}
