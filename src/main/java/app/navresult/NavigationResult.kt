package app.navresult

import app.navigation.NavigationAction
import java.util.concurrent.atomic.AtomicReference

/**
 * A navigation that a screen or flow finished away from the main screen left for it: the [action]
 * the main screen takes once it is in front again.
 */
data class NavigationResult(val action: NavigationAction)

/**
 * The navigation result waiting for the main screen, kept for the process. Only the latest one is
 * kept; taking it clears it, so each result is acted on once.
 */
object PendingNavigationResults {

    private val latest = AtomicReference<NavigationResult?>(null)

    /** Leaves [result] for the main screen, replacing one not taken yet. */
    @JvmStatic
    fun offer(result: NavigationResult) {
        latest.set(result)
    }

    /** The waiting result, or null; it is no longer waiting afterwards. */
    @JvmStatic
    fun take(): NavigationResult? = latest.getAndSet(null)
}
