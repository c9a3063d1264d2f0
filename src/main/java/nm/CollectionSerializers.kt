@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package nm

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.serializer

/*
 * The serializers of the standard collections and tuples, under the names the compiled
 * serializer lookup calls them by; all are the library's built-in ones.
 */

/** The serializer of a list (kind 0) or a set (kind 1 a hash set, any other a linked set). */
fun d_2(element: KSerializer<Any?>, kind: Int): KSerializer<*> =
    if (kind == 0) ListSerializer(element) else SetSerializer(element)

/** The serializer of a map (kind 0 a hash map, any other a linked map). */
@Suppress("UNUSED_PARAMETER")
fun D_2(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int): KSerializer<*> = MapSerializer(key, value)

/** The serializer of a map entry. */
@Suppress("UNUSED_PARAMETER")
fun Q_2(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int): KSerializer<*> = MapEntrySerializer(key, value)

/** The serializer of a triple. */
fun v0_2(first: KSerializer<Any?>, second: KSerializer<Any?>, third: KSerializer<Any?>): KSerializer<*> =
    TripleSerializer(first, second, third)

/** The serializer of an array of [elementClass] elements. */
fun l0_2(elementClass: KClass<Any>, element: KSerializer<Any?>): KSerializer<*> =
    @Suppress("UNCHECKED_CAST")
    ArraySerializer(elementClass, element as KSerializer<Any>)

/** The built-in serializers of the primitive and string types. */
object k0_2 {
    /** Each built-in serializer by the class it serializes. */
    @JvmField
    val a: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        Double::class to Double.serializer(),
        Float::class to Float.serializer(),
        Long::class to Long.serializer(),
        Int::class to Int.serializer(),
        Short::class to Short.serializer(),
        Byte::class to Byte.serializer(),
        Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )
}

/** The messages and class lookups of a failed serializer search. */
object e0_2 {
    /** The message telling that [kClass] has no serializer. */
    @JvmStatic
    fun g(kClass: KClass<*>): String =
        "Serializer for class '${kClass.simpleName}' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"

    /** The class of [type]; a type parameter stands for its class bound, Any when none. */
    @JvmStatic
    fun f(type: KType): KClass<*> = when (val classifier = type.classifier) {
        is KClass<*> -> classifier
        is kotlin.reflect.KTypeParameter -> classifier.upperBounds.firstNotNullOfOrNull { it.classifier as? KClass<*> } ?: Any::class
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }
}
