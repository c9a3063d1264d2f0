package agency.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes one [AgentData] as its generated serializer does.
 */
object AgentDataSerializer : KSerializer<AgentData> by AgentData.serializer()
