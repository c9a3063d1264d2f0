package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The element serializers of [Visibility] in declaration order: key, label, opt.
 */
val Visibility.Companion.serializers: Array<KSerializer<*>>
    get() = arrayOf(String.serializer(), String.serializer(), ListSerializer(Opt.serializer()))

/**
 * The serializers of the [ContactsData] elements that need one of their own: index 0 is the
 * phone list.
 */
val ContactsData.Companion.serializers: Array<KSerializer<*>>
    get() = arrayOf(ListSerializer(PhoneData.serializer()))

/**
 * Builds a [ContactsData] from decoded elements; [seen1] has one bit per element read (phones 1,
 * bookVisitsEnabled 2, agencyId 4, agencyUuid 8). bookVisitsEnabled is required, the others
 * default to null.
 */
@OptIn(InternalSerializationApi::class)
fun ContactsData(
    seen1: Int,
    phones: List<PhoneData>?,
    bookVisitsEnabled: Boolean,
    agencyId: Long?,
    agencyUuid: String?,
): ContactsData {
    if (seen1 and 0b10 == 0) {
        throwMissingFieldException(seen1, 0b10, ContactsDataSerializer.descriptor)
    }
    return ContactsData(phones, bookVisitsEnabled, agencyId, agencyUuid)
}
