package remoteconfig

/** The app's configuration, read by the flag holders; the same as [app.config.AppConfig]. */
typealias ConfigReader = app.config.AppConfig
