package trackingcore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import tracker.Tracker
import userdata.UserRatingManager
import userdata.UserSessionCounter

/**
 * Tracking use cases of the app: counts the sessions, sends events to [tracker], and reports
 * failures to [crashReporter].
 */
class TrackingInteractor(
    val userSessionCounter: UserSessionCounter,
    val tracker: Tracker,
    val userRatingManager: UserRatingManager,
    val crashReporter: FirebaseCrashlytics,
)
