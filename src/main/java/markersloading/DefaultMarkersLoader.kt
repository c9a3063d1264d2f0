package markersloading

/** Loads the markers of a search on a place picked from the list of places. */
interface DefaultMarkersLoader : MarkersLoader
