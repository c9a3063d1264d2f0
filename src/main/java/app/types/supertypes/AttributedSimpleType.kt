/*
 * Wraps a SimpleType so that it reports a fixed set of TypeAttributes while delegating everything
 * else to the wrapped type. replaceDelegate carries the same attributes over to the new wrapper,
 * so swapping the delegate does not drop them.
 */
package app.types.supertypes

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedSimpleType(type: SimpleType, attributes: TypeAttributes) : DelegatingSimpleTypeImpl(type) {
    val typeAttributes: TypeAttributes = attributes

    override fun replaceDelegate(type: SimpleType): DelegatingSimpleType {
        return AttributedSimpleType(type, typeAttributes)
    }

    override fun getAttributes(): TypeAttributes {
        return typeAttributes
    }
}
