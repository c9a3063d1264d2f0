package savedsearchdomain

import core.AppDispatchers

/**
 * Counts the user's saved searches in [savedSearchRepository], on [dispatchers]; [kind] is the
 * caller's tag (14 the search results).
 */
class SavedSearchCounter(val savedSearchRepository: Any?, val dispatchers: AppDispatchers, val kind: Int)
