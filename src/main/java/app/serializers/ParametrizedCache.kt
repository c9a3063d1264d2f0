package app.serializers

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Builds serializers of generic classes once per class and type arguments, and keeps them. */
interface ParametrizedCache {

    /** The serializer of [key] with the type arguments [types], or the failure of building it. */
    fun get(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?>
}
