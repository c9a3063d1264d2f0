package xm

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull

/** kotlinx.serialization's serializer lookups (SerializersKt) under their renamed names. */
object m {

    /** The serializer the plugin generated for [kClass], or a built-in one; null when it has none. */
    @JvmStatic
    fun L(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}
