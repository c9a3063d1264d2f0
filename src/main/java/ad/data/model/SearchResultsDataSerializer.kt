/*
 * Converts SearchResultsData to and from a seven-element structure: a list of possibly null search
 * results, three required Int counters, and three optional nullable fields (a search name, a
 * marked-ads count and a String-to-String analytics map). Element indices 0 to 6 come from the
 * descriptor order, and childSerializers, serialize and deserialize must all follow it. Encoding
 * leaves out null optional fields unless the format asks for defaults. Decoding reads either in
 * fixed order or through an index loop and tracks the elements it reads in a bit mask. It rejects
 * the result unless the four required bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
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
internal object SearchResultsDataSerializer : GeneratedSerializer<SearchResultsData> {
    /**
     * Entries of the list may be null, so a null item in the payload survives as null instead of
     * failing the whole decode.
     */
    private val listSerializer: KSerializer<List<SearchResult?>> =
        ListSerializer(SearchResult.serializer().nullable)
    private val analyticsMetadataSerializer: KSerializer<Map<String, String>> =
        MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("it.mivenia.android.ad.data.model.SearchResultsData") {
            element("list", listSerializer.descriptor)
            element("count", Int.serializer().descriptor)
            element("offset", Int.serializer().descriptor)
            element("totalActive", Int.serializer().descriptor)
            // The last three elements are optional, so a payload may leave them out, and they stay
            // null after decoding.
            element("searchName", String.serializer().nullable.descriptor, isOptional = true)
            element("markedAds", Int.serializer().nullable.descriptor, isOptional = true)
            element("analyticsMetadata", analyticsMetadataSerializer.nullable.descriptor, isOptional = true)
        }

    /**
     * The order must match the descriptor elements one to one, and the last three use nullable
     * variants so that an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        listSerializer,
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer().nullable,
        Int.serializer().nullable,
        analyticsMetadataSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: SearchResultsData) {
        encoder.encodeStructure(descriptor) {
            // Write the entire list of ad results
            encodeSerializableElement(descriptor, 0, listSerializer, value.list)

            // Write original properties with their correct indices
            encodeIntElement(descriptor, 1, value.count)
            encodeIntElement(descriptor, 2, value.offset)
            encodeIntElement(descriptor, 3, value.totalActive)

            // A null searchName, markedAds or analyticsMetadata is left out of the output unless
            // the format is set to encode default values, in which case an explicit null is
            // written.
            if(shouldEncodeElementDefault(descriptor, 4) || value.searchName != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.searchName)
            
            if(shouldEncodeElementDefault(descriptor, 5) || value.markedAds != null)
                encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.markedAds)
            
            if(shouldEncodeElementDefault(descriptor, 6) || value.analyticsMetadata != null)
                // Each value goes through toString so that the map fits the String-to-String
                // serializer before it is written.
                encodeNullableSerializableElement(descriptor, 6, analyticsMetadataSerializer, value.analyticsMetadata?.mapValues { it.value.toString() })
        }
    }

    override fun deserialize(decoder: Decoder): SearchResultsData {
        return decoder.decodeStructure(descriptor) {
            var list: List<SearchResult?>? = null
            // Zero is only a placeholder, because the mask check below throws unless count, offset
            // and totalActive were each actually read.
            var count: Int = 0
            var offset: Int = 0
            var totalActive: Int = 0
            var searchName: String? = null
            var markedAds: Int? = null
            var analyticsMetadata: Map<String, String>? = null
            // Bit mask of the element indices that were read
            var seen = 0

            // In sequential mode every element is read in order, so seen becomes 127, with all
            // seven bits set for indices 0 through 6.
            if (decodeSequentially()) {
                list = decodeSerializableElement(descriptor, 0, listSerializer)
                count = decodeIntElement(descriptor, 1)
                offset = decodeIntElement(descriptor, 2)
                totalActive = decodeIntElement(descriptor, 3)
                searchName = decodeNullableSerializableElement(descriptor, 4, String.serializer())
                markedAds = decodeNullableSerializableElement(descriptor, 5, Int.serializer())
                analyticsMetadata = decodeNullableSerializableElement(descriptor, 6, analyticsMetadataSerializer)
                seen = 127
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The earlier list is handed in as the previous value, so a repeated
                            // list element is merged with it instead of being read fresh.
                            list = decodeSerializableElement(descriptor, 0, listSerializer, list)
                            seen = seen or 1
                        }
                        1 -> {
                            count = decodeIntElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            offset = decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            totalActive = decodeIntElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            searchName = decodeNullableSerializableElement(descriptor, 4, String.serializer(), searchName)
                            // The optional elements set bits 0x10, 0x20 and 0x40, which the
                            // required-field check below ignores.
                            seen = seen or 0x10
                        }
                        5 -> {
                            markedAds = decodeNullableSerializableElement(descriptor, 5, Int.serializer(), markedAds)
                            seen = seen or 0x20
                        }
                        6 -> {
                            analyticsMetadata = decodeNullableSerializableElement(descriptor, 6, analyticsMetadataSerializer, analyticsMetadata)
                            seen = seen or 0x40
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // list, count, offset and totalActive are required
            if ((seen and 15) != 15) {
                // Mask 15 covers indices 0 to 3. For example, if list, count and totalActive were
                // read, seen is 1+2+8 = 11, and 11 and 15 gives 11, so the exception reports
                // offset as missing.
                throwMissingFieldException(seen, 15, descriptor)
            }

            // requireNotNull narrows list to a non-null type. Once the mask check has passed, list
            // was assigned through the non-null list serializer.
            SearchResultsData(
                list = requireNotNull(list) { "The 'list' property is required and was not found or is null." },
                count = count,
                offset = offset,
                totalActive = totalActive,
                searchName = searchName,
                markedAds = markedAds,
                analyticsMetadata = analyticsMetadata
            )
        }
    }
}
