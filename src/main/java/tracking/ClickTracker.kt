package tracking

import analytics.event.AnalyticsEventSource
import analytics.event.UserProfileEvent
import android.content.Context

/**
 * Tracks the clicks of the user.
 */
class ClickTracker() {

    /** Made from a context, as the onboarding's view model factory does. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context) : this()

    /** The tracker as the profile web page hands it to its observer. */
    companion object {
        /** The page view the profile web page sends each time it is shown. */
        val pageView: AnalyticsEventSource
            get() = UserProfileEvent
    }
}
