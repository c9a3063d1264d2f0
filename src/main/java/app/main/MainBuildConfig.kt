package app.main

import android.content.SharedPreferences
import app.config.AppConfig

/**
 * What the main screen's lifecycle observer reads of the build: the feature toggles of the app
 * config, and the preferences where the one-off notes about saved search updates are recorded.
 */
class MainBuildConfig(config: AppConfig, sharedPreferences: SharedPreferences) {

    val featureToggles = FeatureToggles(config)

    val savedSearchUpdatesNotes = Notes(NotesPreferences(sharedPreferences))

    /** The feature toggles, read from [config]. */
    class FeatureToggles(val config: AppConfig)

    /** The notes shown once, recorded in [preferences]. */
    class Notes(val preferences: NotesPreferences)

    class NotesPreferences(val sharedPreferences: SharedPreferences)
}
