package config

/** The app configuration (country, endpoints, features), as the app's config package names it. */
typealias AppConfig = app.config.AppConfig
