package app.background

/**
 * The searches list screen as opened: [searchListStatus] is the list status the screen was
 * opened with (recent, saved, ...), read from the fragment arguments.
 */
class SearchState(val searchListStatus: Int)

/** The name the searches list factory builds the screen state under. */
typealias BackgroundSyncConfig = SearchState
