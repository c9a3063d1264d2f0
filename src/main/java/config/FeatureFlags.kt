package config

/** The app's feature switches read from the app configuration, as the listing screens name them. */
typealias FeatureFlags = app.usecase.FeatureFlags
