@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jm

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import nm.b
import nm.x_2

/**
 * kotlinx.serialization's serializer of an enum class under its short name: an entry is written as
 * its index in [b], the enum's entries in declaration order. [c] is the descriptor the plugin gives
 * for an enum with annotated entries; without one, a descriptor is built from the entries' names.
 */
class a_2<T : Enum<T>>(private val serialName: String, @JvmField val b: Array<T>) : KSerializer<T> {

    /** The descriptor given for the enum, null until given. */
    @JvmField
    var c: SerialDescriptor? = null

    constructor(serialName: String, values: Array<T>, descriptor: SerialDescriptor) : this(serialName, values) {
        c = descriptor
    }

    override val descriptor: SerialDescriptor by lazy {
        c ?: x_2(serialName, b.size).apply {
            for (entry in b) {
                b(entry.name, false)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        val index = b.indexOf(value)
        if (index == -1) {
            throw SerializationException("$value is not a valid enum ${descriptor.serialName}, must be one of ${b.contentToString()}")
        }
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): T {
        val index = decoder.decodeEnum(descriptor)
        if (index !in b.indices) {
            throw SerializationException("$index is not among valid ${descriptor.serialName} enum values, values size is ${b.size}")
        }
        return b[index]
    }

    override fun toString(): String = "kotlinx.serialization.internal.EnumSerializer<$serialName>"
}
