package y5

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.modules.SerializersModule

/** Serializer lookup by Java reflection type, for the compiled serializer lookup. */
object f_2 {

    /**
     * The serializer of [type] in [module]; when none is found it throws if [failOnMissing],
     * else gives null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun E(module: SerializersModule, type: Type, failOnMissing: Boolean): KSerializer<Any?>? =
        (if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)) as KSerializer<Any?>?

    /** The raw class of [type]: the type itself, its raw type, or the class of its first bound. */
    @JvmStatic
    fun z(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> z(type.rawType)
        is WildcardType -> z(type.upperBounds.first())
        is GenericArrayType -> java.lang.reflect.Array.newInstance(z(type.genericComponentType), 0).javaClass
        is TypeVariable<*> -> z(type.bounds.first())
        else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type.javaClass}")
    }
}
