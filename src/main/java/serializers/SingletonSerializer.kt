/*
 * Writes only the opening and closing of the object's structure. Reading checks that the structure
 * is empty and then hands back the one instance this serializer was built with, so no state is
 * taken from the input.
 */
package serializers

import app.advertiser.SwitchFunction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

/**
 * Serializes a Kotlin object (a singleton) as an empty structure named [serialName]; decoding
 * always gives back [objectInstance].
 */
class SingletonSerializer(private val serialName: String, private val objectInstance: Any) : KSerializer<Any> {

    /** The annotations of the object's class, given to the descriptor. */
    var annotationList: List<Annotation> = emptyList()

    /**
     * Same as the primary constructor, and also keeps the class annotations in annotationList.
     */
    constructor(serialName: String, objectInstance: Any, classAnnotations: Array<Annotation>) :
        this(serialName, objectInstance) {
        annotationList = classAnnotations.asList()
    }

    /**
     * Built lazily and once: concurrent first reads may each run the builder, but all of them see
     * the first stored descriptor.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) {
            SwitchFunction(this@SingletonSerializer, 13).invoke(this)
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) {
        // Formats that decode sequentially skip the index check. Others must report DECODE_DONE at
        // once, and any element index fails.
        if (!decodeSequentially()) {
            val index = decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw SerializationException("Unexpected index $index")
            }
        }
        objectInstance
    }
}
