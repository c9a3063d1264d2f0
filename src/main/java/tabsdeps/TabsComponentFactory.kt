package tabsdeps

import app.config.AppConfig
import app.monitoring.ErrorReporter
import prefs.PreferencesStore
import searchdata.SearchRepository

/** Builds what the tabs screen and its pages share. */
object TabsComponentFactory {

    /** What the tabs screen and its pages read; [isPage] tells a page's set from the screen's own. */
    class Dependencies(
        val reporter: ErrorReporter,
        val preferences: PreferencesStore,
        val config: AppConfig,
        val searchRepository: SearchRepository,
        val isPage: Boolean,
    )

    fun create(
        reporter: ErrorReporter,
        preferences: PreferencesStore,
        config: AppConfig,
        searchRepository: SearchRepository,
        isPage: Boolean,
    ): Dependencies = Dependencies(reporter, preferences, config, searchRepository, isPage)
}
