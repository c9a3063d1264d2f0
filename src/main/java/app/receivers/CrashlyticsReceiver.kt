package app.receivers

import android.os.Bundle
import android.util.Log
import app.events.EventReceiver

/**
 * Receives the analytics events that Crashlytics itself logged (origin "clx"), such as "_ae" for
 * an app exception, and writes them to the Crashlytics log tag.
 */
class CrashlyticsReceiver : EventReceiver {
    override fun onEvent(params: Bundle, name: String) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics analytics event received: $name $params")
        }
    }
}
