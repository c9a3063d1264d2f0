package listing

import source.ContextSource

/**
 * Listing settings store over [contextSource]; [kind] selects the store.
 */
class AdRepository(val contextSource: ContextSource, val kind: Int)
