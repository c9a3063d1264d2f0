package analytics

import app.label.AnalyticsLoggable

/**
 * An error report sent about the ad [adId], successful or not: the chosen [errorType] id (null
 * when none was chosen), the description, name and email typed in, and whether the description
 * was left empty.
 */
data class ErrorReportEvent(
    val adId: String,
    val errorType: String?,
    val errorDesc: String,
    val errorName: String,
    val errorEmail: String,
    val descEmpty: Boolean,
) : AnalyticsLoggable
