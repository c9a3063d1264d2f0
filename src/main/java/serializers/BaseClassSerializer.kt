/*
 * Writes a value as two elements, 0 the concrete subclass's serial name and 1 its contents, and
 * reads them back the same way. Writing picks the subclass serializer from the value in the
 * encoder's module; reading picks it from the name decoded first.
 */
package serializers

import app.advertiser.SwitchFunction
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializes values of the open [baseClass] hierarchy as a "type" (the subclass's serial name) and a
 * "value" whose serializer is found at run time among the subclasses registered in the
 * serializers module.
 */
class BaseClassSerializer(val baseClass: KClass<Any>) : KSerializer<Any> {

    /** The annotations of the base class, given to the descriptor. */
    var annotationList: List<Annotation> = emptyList()

    constructor(baseClass: KClass<Any>, classAnnotations: Array<Annotation>) : this(baseClass) {
        annotationList = classAnnotations.asList()
    }

    /**
     * With PUBLICATION, threads racing on the first read may each run the builder, but every
     * reader gets the one descriptor stored first.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            SwitchFunction(this@BaseClassSerializer, 7).invoke(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any) {
        // The lookup goes by the runtime class of value. A subclass missing from baseClass's scope
        // gives null and fails here, before anything is written.
        val actual = encoder.serializersModule.getPolymorphic(baseClass, value)
            ?: throw SerializationException("Class '${value::class.simpleName}' is not registered for " +
                "polymorphic serialization in the scope of '${baseClass.simpleName}'.")
        // The name is written before the value so that a reader meets element 0 first, which
        // deserialize needs in order to pick the subclass serializer.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, actual.descriptor.serialName)
            encodeSerializableElement(descriptor, 1, actual as SerializationStrategy<Any>, value)
        }
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) {
        var serialName: String? = null
        var value: Any? = null
        while (true) {
            // Elements come in whatever order the decoder reports, and a repeated index overwrites
            // the earlier result.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> serialName = decodeStringElement(descriptor, 0)
                1 -> {
                    // A value met before any type has no serializer to decode it with, so that
                    // input is rejected.
                    val name = serialName ?: throw SerializationException("Cannot read polymorphic value before its type")
                    val actual = serializersModule.getPolymorphic(baseClass, serializedClassName = name)
                        ?: throw SerializationException("Serializer for subclass '$name' is not found in the " +
                            "polymorphic scope of '${baseClass.simpleName}'.")
                    value = decodeSerializableElement(descriptor, 1, actual)
                }
                else -> throw SerializationException("Invalid index in polymorphic deserialization of ${serialName ?: "unknown class"}: $index")
            }
        }
        // A type with no value element, or an empty structure, ends here with an error.
        value ?: throw SerializationException("Polymorphic value has not been read for class $serialName")
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
