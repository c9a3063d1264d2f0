package app.config

import android.content.SharedPreferences
import app.widget.MultiListener
import app.wrapper.TargetWrapper
import config.DefaultAppConfig
import configsource.OverridingConfigSource
import overrides.ConfigOverrides

/**
 * Builds the app's configuration for the environment in use: the build's defaults, with the
 * overrides a debug build keeps in its preferences (the same chain the application builds at
 * start).
 */
class EnvironmentConfig private constructor() {

    /**
     * Builds a fresh configuration from [overrides], which wraps the preferences holder: a
     * [MultiListener] whose target is the default shared preferences and whose flag tells a debug
     * build, the only kind where the stored overrides apply.
     */
    fun l(overrides: TargetWrapper): AppConfig {
        val preferencesHolder = overrides.target as MultiListener
        val configOverrides = ConfigOverrides(
            preferencesHolder.target as SharedPreferences,
            preferencesHolder.busy,
        )
        return DefaultAppConfig.create(OverridingConfigSource(configOverrides))
    }

    companion object {
        /** The environment the app runs against. */
        @JvmStatic
        val current: EnvironmentConfig = EnvironmentConfig()
    }
}
