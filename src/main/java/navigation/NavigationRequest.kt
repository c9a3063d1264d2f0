package navigation

import android.os.Bundle
import app.label.AnalyticsLoggable

/**
 * A request to show the screen of a bottom bar tab: [tabIndex] picks the tab (0 to 3), [arguments]
 * go to its start screen and [transition] says how the switch is shown. [trackingEvent], when set,
 * is logged as the navigation happens.
 */
data class NavigationRequest(
    val tabIndex: Int,
    val arguments: Bundle? = null,
    val transition: Any? = null,
    val trackingEvent: AnalyticsLoggable? = null
)
