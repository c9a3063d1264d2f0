package config

import app.config.AppConfig

/** Reads the feature toggles of the app's [config] for the notification settings. */
class ConfigReader(val config: AppConfig)
