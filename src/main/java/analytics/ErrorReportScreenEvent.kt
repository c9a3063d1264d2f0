package analytics

import app.label.AnalyticsLoggable

/** Screen view of the error report form of the ad [adId]. */
data class ErrorReportScreenEvent(val adId: String) : AnalyticsLoggable
