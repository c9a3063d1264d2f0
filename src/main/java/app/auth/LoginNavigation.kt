package app.auth

/**
 * The feedback screen the app rater opens for a user who does not like the app, under the name
 * the rater's collector launches it by: built from the entry point first, then the rater flag.
 */
typealias LoginNavigation = app.feedback.FeatureSource
