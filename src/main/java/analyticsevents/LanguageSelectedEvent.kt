package analyticsevents

import analytics.Screen
import app.label.AnalyticsLoggable

/**
 * The user picked the app language [language] (a lowercase language key) on [screen].
 */
data class LanguageSelectedEvent(
    val language: String,
    val screen: Screen,
) : AnalyticsLoggable
