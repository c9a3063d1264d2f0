package app.resources

/**
 * The app's string source, under the name the zone mappers use.
 */
typealias ResourceProvider = resources.ResourceProvider
