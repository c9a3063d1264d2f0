package agency.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes one [Badge] as its generated serializer does.
 */
object BadgeSerializer : KSerializer<Badge> by Badge.serializer()
