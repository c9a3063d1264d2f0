package nm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The built-in serializer of [Long] under its own name.
 */
object LongSerializer : KSerializer<Long> by Long.serializer()
