package app.mapdraw2

/**
 * Injection entry of the search-location-on-map activity, implemented by the component Hilt
 * generates for it; the activity casts its generated component to this type when it is injected.
 */
interface SearchLocationOnMapComponent
