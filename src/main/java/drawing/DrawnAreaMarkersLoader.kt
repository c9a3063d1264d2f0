package drawing

import markersloading.MarkersLoader

/** Loads the markers of a search in an area drawn by hand on the map. */
interface DrawnAreaMarkersLoader : MarkersLoader
