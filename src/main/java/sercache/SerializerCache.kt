package sercache

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Finds the serializer of a class, building it once and reusing it while it is kept. */
interface SerializerCache {

    /** The serializer of [kClass]. */
    fun get(kClass: KClass<*>): KSerializer<*>
}
