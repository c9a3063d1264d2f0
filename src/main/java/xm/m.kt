package xm

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/** kotlinx.serialization's serializer lookups (SerializersKt) under their renamed names. */
object m {

    /** The serializer the plugin generated for [kClass], or a built-in one; null when it has none. */
    @JvmStatic
    fun L(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()

    /**
     * The serializers of [types] from [module], in order; when one has none, fails if
     * [failOnMissing], else gives null.
     */
    @JvmStatic
    fun M(module: kotlinx.serialization.modules.SerializersModule, types: List<kotlin.reflect.KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        if (failOnMissing) {
            types.map { type -> module.serializer(type) }
        } else {
            types.map { type -> module.serializerOrNull(type) ?: return null }
        }

    /**
     * The serializer of [kClass] with [serializers] for its type arguments; null when it has none.
     * [elementClassifier] gives the element type of an array class.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmStatic
    fun F(kClass: KClass<*>, serializers: List<KSerializer<*>>, elementClassifier: () -> kotlin.reflect.KClassifier?): KSerializer<Any>? =
        @Suppress("UNCHECKED_CAST")
        (runCatching { kotlinx.serialization.modules.EmptySerializersModule().serializer(kClass, serializers, false) }.getOrNull() as KSerializer<Any>?)
}
