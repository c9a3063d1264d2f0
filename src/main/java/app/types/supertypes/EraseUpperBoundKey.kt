/*
 * A lookup key that pairs a type parameter with its erasure attributes. equals and hashCode both
 * use the two fields, so equal keys land in the same hash bucket.
 */
package app.types.supertypes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

class EraseUpperBoundKey(
    val typeParameter: TypeParameterDescriptor,
    val typeAttr: ErasureTypeAttributes
) {
    override fun hashCode(): Int {
        val hashCode = typeParameter.hashCode()
        // Works out to typeParameter hash times 32 plus the attribute hash; for example, hashes 1
        // and 5 give 37.
        return typeAttr.hashCode() + hashCode * 31 + hashCode
    }

    override fun equals(other: Any?): Boolean {
        if (other !is EraseUpperBoundKey) {
            return false
        }
        return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    override fun toString(): String {
        return "DataToEraseUpperBound(typeParameter=" + typeParameter + ", typeAttr=" + typeAttr + ")"
    }
}
