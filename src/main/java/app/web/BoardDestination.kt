package app.web

/**
 * Where the board of My Home is opened from when a web page asks for it: the tab bar, the same
 * source the valuation pages send it with.
 */
val BoardDestination: Map<String, String>
    get() = TrackingSources.tabBarSource
