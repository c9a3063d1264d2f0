package nm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The built-in serializer of [String] under its short name; [a] is the shared instance.
 */
object s0_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
