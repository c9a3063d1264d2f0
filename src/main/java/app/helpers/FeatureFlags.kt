package app.helpers

/** The feature switches, under the name the profile screen takes them by. */
typealias FeatureFlags = features.FeatureFlags
