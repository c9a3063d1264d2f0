package nm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The built-in serializer of [Int] under its own name.
 */
object IntSerializer : KSerializer<Int> by Int.serializer()
