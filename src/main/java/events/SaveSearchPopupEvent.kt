package events

import app.label.AnalyticsLoggable

/** Events of the popup that asks the user to save the current search. */
enum class SaveSearchPopupEvent : AnalyticsLoggable {
    /** The popup was shown. */
    SHOWN,
}
