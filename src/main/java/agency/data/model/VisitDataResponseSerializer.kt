package agency.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes one [VisitDataResponse] as its generated serializer does.
 */
object VisitDataResponseSerializer : KSerializer<VisitDataResponse> by VisitDataResponse.serializer()
