package auth

/**
 * Where the feedback screen was opened from, as the feedback result contract reads it.
 */
typealias FeatureSource = app.feedback.FeatureSource
