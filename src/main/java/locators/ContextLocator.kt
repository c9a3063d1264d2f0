package locators

import android.content.Context
import app.monitoring.ErrorReporter
import app.monitoring.ReporterFactory
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import preferences.SharedPreferencesStore
import prefs.PreferencesStore

/** The app-wide services a screen reaches from its context alone. */
object ContextLocator {

    /** A reporter for the errors the screen catches. */
    fun reporter(context: Context): ErrorReporter = ReporterFactory.create(context)

    /** The app's preferences store. */
    fun preferences(context: Context): PreferencesStore =
        SharedPreferencesStore(context.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE), Json, Gson())
}
