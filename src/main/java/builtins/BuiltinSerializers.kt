package builtins

import kotlinx.serialization.KSerializer
import primitives.TextSerializer

/** The serializers of Kotlin's built-in types, looked up through the type's companion. */
object BuiltinSerializers {

    fun serializer(companion: String.Companion): KSerializer<String> = TextSerializer
}
