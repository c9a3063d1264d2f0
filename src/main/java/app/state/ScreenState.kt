package app.state

import app.label.AnalyticsLoggable

/** How the user left a step of the onboarding, reported to analytics. */
enum class ScreenState : AnalyticsLoggable {
    /** The user skipped the step without answering it. */
    SKIPPED,
}
