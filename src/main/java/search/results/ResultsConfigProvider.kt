package search.results

import app.config.AppConfig

/**
 * The switches of the results screen, read from the app's configuration ([appConfig]): whether the
 * app is the full brand rather than a white label one, whether the map of the results is offered,
 * and the setting the no-filters prompt names.
 */
class ResultsConfigProvider(private val appConfig: AppConfig) {

    /** True for the full brand; a white label app shows the no-filters prompt on an empty carousel. */
    fun isFull(): Boolean = !appConfig.isWhiteLabel()

    /** The setting the no-filters prompt names (the app's default setting). */
    fun getSettings(): String = appConfig.getDefaultSetting()

    /** Whether the map (and its "search in this area" prompt) is offered. */
    fun isMapEnabled(): Boolean = appConfig.isMapPreviewEnabled()
}
