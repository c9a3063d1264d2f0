package app.di

import app.analytics2.UserAnalyticsTracker
import app.analytics5.BrazeAnalyticsTracker
import com.braze.Braze
import com.fenrorix.android.FenroRixApplication

/**
 * Creates the application-wide services lazily. An instance is the creation function for one
 * service, picked by [kind] (3: the Braze instance); the companion builds the application's
 * trackers.
 */
class ApplicationServiceFactory(
    private val application: FenroRixApplication,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_BRAZE -> Braze.getInstance(application)
        else -> throw IllegalArgumentException("No application service of kind $kind")
    }

    companion object {
        const val KIND_BRAZE = 3

        /** The user-level tracker of the application: user/agent changes go to Braze. */
        @JvmStatic
        fun createAppSettings(application: FenroRixApplication): UserAnalyticsTracker =
            BrazeAnalyticsTracker(application)
    }
}
