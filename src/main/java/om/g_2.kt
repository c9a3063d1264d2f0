package om

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** kotlinx.serialization's serializers modules under the name the app's code uses for them. */
object g_2 {

    /** The module with no contextual or polymorphic serializers. */
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
