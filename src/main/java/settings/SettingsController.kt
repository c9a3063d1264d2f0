package settings

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.internal.settings.Settings
import files.FileHolder
import org.json.JSONObject
import streams.SettingsParser
import tasks.TaskSource
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads the crash reporter's settings: [spiCall] fetches them for [request], [parser] reads them,
 * and they are cached in [cacheFile]. [settings] holds the settings in force, and the task held by
 * [settingsTask] completes with the first settings loaded.
 */
class SettingsController(
    @JvmField val context: Context,
    @JvmField val request: SettingsRequest,
    @JvmField val parser: SettingsParser,
    @JvmField val cacheFile: FileHolder,
    @JvmField val spiCall: SettingsSpiCall,
) {
    /** The settings in force; null until some are loaded. */
    @JvmField
    val settings: AtomicReference<Settings?> = AtomicReference(null)

    /** Completes with the first settings loaded. */
    @JvmField
    val settingsTask: AtomicReference<TaskSource> = AtomicReference(TaskSource())

    /** Fetches the settings JSON of one request; null when the service sent none. */
    fun interface SettingsSpiCall {
        fun invoke(request: SettingsRequest): JSONObject?
    }

    companion object {
        /** Logs [json] after [message] at debug level, when the crash reporter logs at that level. */
        @JvmStatic
        fun logSettings(message: String, json: JSONObject) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message + json.toString())
            }
        }
    }
}
