/*
 * Converts BannerListResponse to and from a structure with two required elements, body and bottom,
 * each a list whose entries may be null. The descriptor fixes index 0 for body and index 1 for
 * bottom, and serialize, deserialize and childSerializers all follow that same order. Decoding
 * uses either a fixed-order path or a loop driven by element indices. It records each element it
 * reads in a bit mask and builds the response only once both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BannerListResponseSerializer : GeneratedSerializer<BannerListResponse> {
    /**
     * One serializer handles both elements, and a null entry inside either list is kept as null
     * instead of failing the decode.
     */
    private val bannerListSerializer: KSerializer<List<BannerResult?>> =
        ListSerializer(BannerResult.serializer().nullable)

    /**
     * The element order here defines indices 0 and 1, so reordering it without updating serialize
     * and deserialize would swap or misread the two lists.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("it.mivenia.android.ad.data.model.BannerListResponse") {
            element("body", bannerListSerializer.descriptor)
            element("bottom", bannerListSerializer.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(bannerListSerializer, bannerListSerializer)

    override fun serialize(encoder: Encoder, value: BannerListResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, bannerListSerializer, value.body)
            encodeSerializableElement(descriptor, 1, bannerListSerializer, value.bottom)
        }
    }

    override fun deserialize(decoder: Decoder): BannerListResponse {
        return decoder.decodeStructure(descriptor) {
            var body: List<BannerResult?>? = null
            var bottom: List<BannerResult?>? = null
            // Bit mask of the element indices that were read
            var seen = 0

            // When the format reports that elements arrive in descriptor order, both are read
            // directly and seen is set to 3, the bits for indices 0 and 1.
            if (decodeSequentially()) {
                body = decodeSerializableElement(descriptor, 0, bannerListSerializer)
                bottom = decodeSerializableElement(descriptor, 1, bannerListSerializer)
                seen = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The earlier value is passed in as the previous one, so a repeated
                            // body element is merged with it instead of being read fresh.
                            body = decodeSerializableElement(descriptor, 0, bannerListSerializer, body)
                            seen = seen or 1
                        }
                        1 -> {
                            bottom = decodeSerializableElement(descriptor, 1, bannerListSerializer, bottom)
                            seen = seen or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // body and bottom are required
            if ((seen and 3) != 3) {
                // For example, if only bottom was read, seen is 2, and 2 and 3 gives 2, so the
                // exception reports body as missing.
                throwMissingFieldException(seen, 3, descriptor)
            }

            BannerListResponse(
                body = requireNotNull(body) { "The 'body' property is required and was not found or is null." },
                bottom = requireNotNull(bottom) { "The 'bottom' property is required and was not found or is null." }
            )
        }
    }
}
