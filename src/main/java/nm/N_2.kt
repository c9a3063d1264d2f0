package nm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The built-in serializer of [Long] under its short name; [a] is the shared instance.
 */
object N_2 {
    @JvmField
    val a: KSerializer<Long> = Long.serializer()
}
