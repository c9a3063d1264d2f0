/*
 * Converts AgencyImages, a structure with a single optional nullable element, logo, whose value
 * goes through Logo.serializer(). Decoding tracks presence in a one-bit mask passed to
 * AgencyImages. Encoding omits a null logo unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object ImagesSerializer : GeneratedSerializer<AgencyImages> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.profile.login.data.AuthLoginResponse.AgencyData.Images",
        this,
        1
    ).apply {
        addElement("logo", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Logo.serializer() exists because Logo is @Serializable; the nullable wrapper matches the
        // logo element accepting null.
        return arrayOf(Logo.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): AgencyImages {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input.
        var seen = 1
        var logo: Logo? = null
        if (composite.decodeSequentially()) {
            logo = composite.decodeNullableSerializableElement(descriptor, 0, Logo.serializer(), logo)
        } else {
            var shouldReadFurther = true
            // The keyed branch starts from absent, so an empty object leaves seen at 0 and logo
            // null.
            seen = 0

            while (shouldReadFurther) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldReadFurther = false
                    }
                    0 -> {
                        logo = composite.decodeNullableSerializableElement(descriptor, 0, Logo.serializer(), logo)
                        // Assigned rather than OR-ed: with one element, 1 is the only full mask,
                        // and a repeated logo key leaves it unchanged.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        return AgencyImages(seen, logo)
    }

    override fun serialize(encoder: Encoder, value: AgencyImages) {
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, an AgencyImages whose logo is null encodes as an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.logo != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Logo.serializer(), value.logo)
        }
        composite.endStructure(descriptor)
    }
}
