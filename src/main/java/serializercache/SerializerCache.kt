package serializercache

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Finds the serializer of a class, building it at most once per class and reusing it after. */
interface SerializerCache {

    /** The serializer of [kClass], or null when the class isn't serializable. */
    fun getSerializer(kClass: KClass<Any>): KSerializer<Any>?
}
