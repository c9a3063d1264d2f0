// Calls on Firebase's analytics connector under the short name the dispatcher uses.
package k

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector

/** Logs the event [name] with [params] on behalf of [origin] (such as "clx" for Crashlytics). */
fun AnalyticsConnector.a(origin: String, name: String, params: Bundle?) {
    logEvent(origin, name, params)
}
