package lead

import kotlinx.serialization.KSerializer

/**
 * The serializer of [VisitRequest], under the name the lead request serializer uses.
 */
object VisitRequestSerializer : KSerializer<VisitRequest> by VisitRequest.serializer()
