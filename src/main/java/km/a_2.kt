package km

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.nullable

/**
 * kotlinx.serialization's built-in serializer factories (BuiltinSerializers) under their short
 * names.
 */
object a_2 {
    /** The serializer of a [Pair] from the serializers of its two parts. */
    @JvmStatic
    fun <A, B> c(first: KSerializer<A>, second: KSerializer<B>): KSerializer<Pair<A, B>> =
        PairSerializer(first, second)

    /** The nullable form of [serializer]. */
    @JvmStatic
    fun <T : Any> d(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** The nullable form of [serializer], whose type is not known. */
    @JvmStatic
    @JvmName("dAny")
    @Suppress("UNCHECKED_CAST")
    fun d(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
