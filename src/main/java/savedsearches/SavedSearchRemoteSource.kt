package savedsearches

import gsonconverter.GsonResponseParser
import savedsearchapi.SavedSearchApi

/**
 * Remote source of the saved searches: the API and the parser of its responses.
 */
class SavedSearchRemoteSource(
    @JvmField val variant: Int,
    @JvmField val api: SavedSearchApi,
    @JvmField val responseParser: GsonResponseParser
)
