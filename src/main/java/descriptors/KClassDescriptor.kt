package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A serial descriptor that remembers the class it describes, so that the class can be read back
 * from the descriptor (contextual and polymorphic lookups). Everything else is the wrapped
 * [original]'s.
 */
class KClassDescriptor(
    val original: SerialDescriptor,
    val kClass: KClass<*>,
) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is KClassDescriptor && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
