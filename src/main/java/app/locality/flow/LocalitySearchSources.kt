package app.locality.flow

import app.core.MultiPurposeHelper
import recent.RecentLocalityRepository

/**
 * Where the locality search reads from: the configured localities and city look-ups, and the
 * store of the recently chosen localities.
 */
class LocalitySearchSources(
    /** The configured localities and city look-ups, used to name the city of a location. */
    val helper: MultiPurposeHelper,
    /** The recently chosen localities; a chosen suggestion is stored here. */
    val recentStore: RecentLocalityRepository,
)
