package app.mapdraw2

/**
 * Injection entry of the search-location-on-map activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias SearchLocationOnMapComponent = app.mapdraw2.MapDrawActivityInjector
