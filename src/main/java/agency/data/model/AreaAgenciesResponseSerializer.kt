package agency.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes one [AreaAgenciesResponse] as its generated serializer does.
 */
object AreaAgenciesResponseSerializer : KSerializer<AreaAgenciesResponse> by AreaAgenciesResponse.serializer()
