package settings

import app.config.AppConfig

/**
 * The app configuration, set once at application start and read where no locator is at hand.
 */
object ConfigHolder {

    @JvmStatic
    lateinit var config: AppConfig
}
