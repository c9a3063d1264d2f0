package eventlog

import android.content.Context

/**
 * Logs the app's events to Facebook under [facebookAppId].
 */
class AppEventLogger(val context: Context, val facebookAppId: String)
