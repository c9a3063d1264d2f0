package nm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The built-in serializer of [Boolean] under its own name.
 */
object BooleanSerializer : KSerializer<Boolean> by Boolean.serializer()
