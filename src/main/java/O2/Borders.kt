package O2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import java.util.concurrent.CountDownLatch
import reactive.Subscription

/*
 * Borders, and WorkManager's results, under the names the app's code uses.
 */

object K_2 {
    /**
     * Sets whether the status bar of [activity]'s window draws dark icons, for a light
     * background behind it ([lightStatusBar]), and the navigation bar likewise
     * ([lightNavigationBar]).
     */
    @JvmStatic
    fun m0(activity: android.app.Activity, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        val window = activity.window
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }

    /** modifier with a width dp wide border of color drawn along shape. */
    @JvmStatic
    fun o(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /**
     * Blocks the calling thread until [latch] is released by the work behind [subscription]. An
     * interrupt cancels the subscription, keeps the thread's interrupted status and fails.
     */
    @JvmStatic
    fun n(latch: CountDownLatch, subscription: Subscription) {
        if (latch.count == 0L) {
            return
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            subscription.unsubscribe()
            Thread.currentThread().interrupt()
            throw IllegalStateException("Interrupted while waiting for subscription to complete.", e)
        }
    }
}
