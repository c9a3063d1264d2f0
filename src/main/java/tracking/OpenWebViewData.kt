package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics events of the chat screen that lead to a web page.
 */
sealed interface OpenWebViewData : AnalyticsLoggable {

    /** The user wrote in a conversation that has ended. */
    data object OpenWebViewEndOfChat : OpenWebViewData
}
