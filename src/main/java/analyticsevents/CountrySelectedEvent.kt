package analyticsevents

import analytics.Screen
import app.label.AnalyticsLoggable

/**
 * The user picked the country with code [countryCode] on [screen].
 */
data class CountrySelectedEvent(
    val countryCode: String,
    val screen: Screen,
) : AnalyticsLoggable
