package searchrefresh

import app.search.sync.SearchSyncer as MarkersSearchSyncer

/** Loads the map markers of a search from the server. */
typealias SearchSyncer = MarkersSearchSyncer
