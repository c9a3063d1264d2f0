package configuration

import app.config.AppConfig

/**
 * The configuration of the running app.
 */
val config: AppConfig
    get() = AppConfig.get()
