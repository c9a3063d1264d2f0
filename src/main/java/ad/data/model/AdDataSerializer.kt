package ad.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes one [AdData] of a search result page as its generated serializer does.
 */
object AdDataSerializer : KSerializer<AdData> by AdData.serializer()
