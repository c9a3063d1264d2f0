package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics events of the onboarding screen.
 */
sealed class OnBoardingEvent : AnalyticsLoggable {

    /** The onboarding screen was shown. */
    data object Shown : OnBoardingEvent()
}
