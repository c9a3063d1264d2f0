package app.advertiser

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/** The name a class is shown by in messages and descriptor names: its simple name, else its Java name. */
internal fun KClass<*>.displayName(): String = simpleName ?: java.name

/**
 * Renders a type reference as Kotlin prints types without reflection: the classifier's name
 * (arrays by their Kotlin name, primitives as their wrapper when [convertPrimitiveToWrapper]),
 * then the type arguments in angle brackets and "?" when nullable.
 */
internal fun TypeReference.asString(convertPrimitiveToWrapper: Boolean): String {
    val javaClass = (classifier as? KClass<*>)?.java
    val name = when {
        javaClass == null -> classifier.toString()
        javaClass.isArray -> when (javaClass) {
            BooleanArray::class.java -> "kotlin.BooleanArray"
            CharArray::class.java -> "kotlin.CharArray"
            ByteArray::class.java -> "kotlin.ByteArray"
            ShortArray::class.java -> "kotlin.ShortArray"
            IntArray::class.java -> "kotlin.IntArray"
            FloatArray::class.java -> "kotlin.FloatArray"
            LongArray::class.java -> "kotlin.LongArray"
            DoubleArray::class.java -> "kotlin.DoubleArray"
            else -> "kotlin.Array"
        }
        convertPrimitiveToWrapper && javaClass.isPrimitive -> (classifier as KClass<*>).javaObjectType.name
        else -> javaClass.name
    }
    val args = if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { it.render() }
    return name + args + if (isMarkedNullable) "?" else ""
}

private fun KTypeProjection.render(): String {
    val variance = variance ?: return "*"
    val type = type
    val text = (type as? TypeReference)?.asString(true) ?: type.toString()
    return when (variance) {
        KVariance.INVARIANT -> text
        KVariance.IN -> "in $text"
        KVariance.OUT -> "out $text"
    }
}
