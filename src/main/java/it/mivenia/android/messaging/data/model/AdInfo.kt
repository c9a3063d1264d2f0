/*
 * Holds an ad's details so that Gson, through the SerializedName keys, and kotlinx.serialization,
 * through AdInfoSerializer, can both read and write it. SerialName renames baths and url to
 * "bathrooms" and "link", the same keys Gson uses. Every other property name already equals its
 * Gson key. Instances are rebuilt through the mask-taking constructor and written by write$Self.
 * Both walk the same sixteen element indices in declaration order. $childSerializers gives the
 * element serializer for each of those indices, so both directions agree on element types.
 */
@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Only id, price, title and isActive lack defaults, so a Kotlin caller must always supply them,
 * and every other property falls back to null. rooms is typed Any and marked Polymorphic, so its
 * concrete serializer is picked at runtime from the registered serializers module rather than
 * fixed here.
 */
@KeepGsonModel
@Serializable(with = AdInfoSerializer::class)
data class AdInfo(

    // Ad basic info.
    @SerializedName("id")
    val id: String,

    @SerializedName("rty")
    val rty: String? = null,

    @SerializedName("price")
    val price: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("galroren")
    val galroren: String? = null,

    @SerializedName("microzone")
    val microzone: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerialName("bathrooms")
    @SerializedName("bathrooms")
    val baths: String? = null,

    @SerializedName("floor")
    val floor: String? = null,

    @Polymorphic
    @SerializedName("rooms")
    val rooms: Any? = null,

    @SerialName("link")
    @SerializedName("link")
    val url: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("brokerageId")
    val brokerageId: String? = null,

    @SerializedName("analytics")
    val analytics: Analytics? = null,
) {

    /**
     * Used by [AdInfoSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, id: String?, rty: String?, price: String?, title: String?, city: String?, galroren: String?, microzone: String?, address: String?, baths: String?, floor: String?, rooms: Any?, url: String?, imageUrl: String?, isActive: Boolean, brokerageId: String?, analytics: Analytics?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x200d != 0x200d) throwMissingFieldException(seen, 0x200d, AdInfoSerializer.descriptor) }.let { id!! },
        if (seen and 0x2 != 0) rty else null,
        price!!,
        title!!,
        if (seen and 0x10 != 0) city else null,
        if (seen and 0x20 != 0) galroren else null,
        if (seen and 0x40 != 0) microzone else null,
        if (seen and 0x80 != 0) address else null,
        if (seen and 0x100 != 0) baths else null,
        if (seen and 0x200 != 0) floor else null,
        if (seen and 0x400 != 0) rooms else null,
        if (seen and 0x800 != 0) url else null,
        if (seen and 0x1000 != 0) imageUrl else null,
        isActive,
        if (seen and 0x4000 != 0) brokerageId else null,
        if (seen and 0x8000 != 0) analytics else null,
    )

    /**
     * Serialization support shared by all instances: the per-index element serializer table and
     * the routine that writes one AdInfo to a composite encoder.
     */
    companion object {
        /**
         * Element serializers in descriptor order, typed loosely so that an entry can be wrapped
         * again; index 10, "rooms", is polymorphic because its type is [Any].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val `$childSerializers`: Array<KSerializer<Any>> = arrayOf<KSerializer<*>>(
            String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(),
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            PolymorphicSerializer(Any::class), String.serializer().nullable, String.serializer().nullable,
            Boolean.serializer(), String.serializer().nullable, AnalyticsSerializer.nullable
        ) as Array<KSerializer<Any>>

        // Writes elements in index order from 0 to 15. The four required ones are emitted
        // unconditionally. Each nullable one is written only when it holds a value or the encoder
        // asks for defaults at that index. For example, with rty null and an encoder that skips
        // defaults, index 1 is left out. On decoding, its mask bit 0x2 then stays clear and rty
        // comes back as null.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `write$Self`(self: AdInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // id has no default, so it is written without any presence check.
            output.encodeStringElement(serialDesc, 0, self.id)
            // Nullable elements all follow this pattern: a null value is omitted unless the
            // encoder requests defaults for that index, in which case an explicit null is written.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.rty != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.rty)
            }
            // price and title are required strings and, like id, bypass the default check.
            output.encodeStringElement(serialDesc, 2, self.price)
            output.encodeStringElement(serialDesc, 3, self.title)
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.city != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.city)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.galroren != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.galroren)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.microzone != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.microzone)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.address != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.address)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.baths != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.baths)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.floor != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.floor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.rooms != null) {
                // rooms is Any?, so the polymorphic entry at index 10 is wrapped as nullable
                // before use instead of using a fixed String serializer.
                output.encodeNullableSerializableElement(serialDesc, 10, `$childSerializers`[10].nullable, self.rooms)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.url != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), self.url)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.imageUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), self.imageUrl)
            }
            // isActive is a non-null Boolean with no default, so it is always written as a
            // primitive boolean element.
            output.encodeBooleanElement(serialDesc, 13, self.isActive)
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.brokerageId != null) {
                output.encodeNullableSerializableElement(serialDesc, 14, String.serializer(), self.brokerageId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 15) || self.analytics != null) {
                // analytics uses AnalyticsSerializer directly; the nullable element call deals
                // with a null value when defaults are being encoded.
                output.encodeNullableSerializableElement(serialDesc, 15, AnalyticsSerializer, self.analytics)
            }
        }
    }
}
