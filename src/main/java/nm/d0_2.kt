package nm

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer

/** kotlinx.serialization's platform helpers (PlatformKt) under their renamed names. */
object d0_2 {

    /**
     * The serializer of [jClass] for the type argument serializers [args]: the one the plugin
     * generated, or a built-in one; null when the class has none.
     */
    @JvmStatic
    fun a(jClass: Class<*>, vararg args: KSerializer<*>): KSerializer<*>? =
        runCatching { EmptySerializersModule().serializer(jClass.kotlin, args.toList(), false) }.getOrNull()

    /** Whether [kClass] is an interface, which is serialized polymorphically. */
    @JvmStatic
    fun c(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
