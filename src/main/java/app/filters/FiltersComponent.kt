package app.filters

/**
 * Injection entry of the filters activity: the activity component, which implements
 * [Ee.FilterMarker]; the activity casts its generated component to it when injected.
 */
typealias FiltersComponent = Ee.FilterMarker
