package repository

import app.errorreport.ErrorReportApi
import rater.AppRaterPreferences

/**
 * Holds the ad-side collaborators read by the error report data source and the rating prompt:
 * [errorReportApi] for the error types and reports, [raterPreferences] for the app rater state.
 * Each constructor fills only the role its caller needs.
 */
class AdRepository private constructor(
    private val api: ErrorReportApi?,
    val raterPreferences: AppRaterPreferences?,
) : ad.mapping.RemoteCallBridge {
    constructor(errorReportApi: ErrorReportApi) : this(errorReportApi, null)

    constructor(raterPreferences: AppRaterPreferences) : this(null, raterPreferences)

    /** The error report API; only an instance built for error reports has one. */
    val errorReportApi: ErrorReportApi
        get() = checkNotNull(api) { "AdRepository was built without an ErrorReportApi" }

    /**
     * The user asked to be reminded later: the first-launch time is moved to now, so the rating
     * prompt waits its full delay again before it shows.
     */
    fun remindLater() {
        val preferences = checkNotNull(raterPreferences) { "AdRepository was built without rater preferences" }
        AppRaterPreferences.getPreferences(preferences.context).edit()
            .putLong(AppRaterPreferences.buildPrefKey("date_first_launch"), System.currentTimeMillis())
            .apply()
    }
}
