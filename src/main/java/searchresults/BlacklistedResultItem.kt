package searchresults

import ad.data.model.AdResponse

/** A row of the search results standing for an ad the user hid; tapping its undo restores [ad]. */
data class BlacklistedResultItem(val ad: AdResponse)
