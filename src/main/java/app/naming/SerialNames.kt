package app.naming

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serial names of generic types, as the bridged services are named by.
 */
object SerialNames {

    /**
     * [typeName] followed by the serial names of [typeArguments] in angle brackets, for example
     * "Service<kotlin.String, kotlin.Int>"; [typeName] alone when there are no type arguments.
     * Every element of [typeArguments] must be a [KSerializer].
     */
    /** The serial name [descriptor] describes its type by. */
    @JvmStatic
    fun nameOf(descriptor: SerialDescriptor): String = descriptor.serialName

    @JvmStatic
    fun withTypeArguments(typeName: String, typeArguments: List<*>): String {
        if (typeArguments.isEmpty()) return typeName
        return typeArguments.joinToString(prefix = "$typeName<", postfix = ">") { serializer ->
            (serializer as KSerializer<*>).descriptor.serialName
        }
    }
}
