package app.resources

/**
 * The app's string resources, under the name the messaging formatters use.
 */
typealias StringResources = resources.ResourceProvider
