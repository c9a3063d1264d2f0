package wrappers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The descriptor of a nullable value: the [original] descriptor with [isNullable] set and a "?"
 * after its serial name.
 */
@OptIn(ExperimentalSerializationApi::class)
class NullableDescriptor(val original: SerialDescriptor) : SerialDescriptor by original {
    override val serialName: String = original.serialName + "?"

    override val isNullable: Boolean
        get() = true

    override fun equals(other: Any?): Boolean = other is NullableDescriptor && original == other.original

    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString(): String = "$original?"
}
