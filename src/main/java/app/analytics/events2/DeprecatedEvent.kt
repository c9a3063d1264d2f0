package app.analytics.events2

/**
 * An analytics event some of whose parameters are no longer sent, as listed in the app settings.
 */
class DeprecatedEvent {
    var eventName: String? = null
    var deprecatedParams: List<String> = emptyList()
}
