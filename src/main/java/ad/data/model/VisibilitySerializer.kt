package ad.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes a [Visibility] as its generated serializer does: "key", "label" and "opt", all
 * required.
 */
object VisibilitySerializer : KSerializer<Visibility> by Visibility.serializer()
