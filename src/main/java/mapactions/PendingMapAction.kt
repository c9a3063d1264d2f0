package mapactions

import search.results.PendingAdAction

/** An action on an ad of the results map that waits for the user to log in. */
typealias PendingMapAction = PendingAdAction
