package app.zipline

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** The form of a call's arguments on the bridge: a list of encoded values. */
object ArgsSerializer {
    val descriptor: SerialDescriptor = ListSerializer(String.serializer()).descriptor
}
