/*
 * Converts AuthLoginResponse to and from a ten-element structure, keeping the same index contract
 * between the descriptor, childSerializers, deserialize and serialize. Only email, at index 2, is
 * required, and it is read and written as a plain non-null string. Of the nine nullable elements,
 * five are strings and four are objects handled by SocialsSerializer, B2BSerializer, B2CSerializer
 * and AuthenticationSerializer. Decoding builds a ten-bit presence mask that is passed as the
 * first constructor argument. Encoding always writes email, but writes each nullable element only
 * when it is non-null or when defaults are requested.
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object AuthLoginResponseSerializer : GeneratedSerializer<AuthLoginResponse> {
    /**
     * The count 10 must match the ten addElement calls. Their order sets indices 0 to 9, which the
     * when branches and encode calls below repeat by number.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.profile.login.data.AuthLoginResponse",
        this,
        10
    ).apply {
        addElement("name", isOptional = true)
        addElement("surname", isOptional = true)
        addElement("email", isOptional = false)
        addElement("avatar", isOptional = true)
        addElement("phone", isOptional = true)
        addElement("uuid", isOptional = true)
        addElement("socials", isOptional = true)
        addElement("b2b", isOptional = true)
        addElement("b2c", isOptional = true)
        addElement("authentication", isOptional = true)
    }

    /**
     * Index 2 alone uses the plain StringSerializer, matching email as the one non-nullable
     * element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            SocialsSerializer.nullable,
            B2BSerializer.nullable,
            B2CSerializer.nullable,
            AuthenticationSerializer.nullable
        )
    }

    /**
     * Values left unread stay null; seen is what records which of the ten elements the input
     * actually carried.
     */
    override fun deserialize(decoder: Decoder): AuthLoginResponse {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input.
        var seen = 0
        var name: String? = null
        var surname: String? = null
        // Declared nullable only so it can start empty. Element 2 is filled by
        // decodeStringElement, which yields a non-null String.
        var email: String? = null
        var avatar: String? = null
        var phone: String? = null
        var uuid: String? = null
        var socials: Socials? = null
        var b2b: B2B? = null
        var b2c: B2C? = null
        var authentication: Authentication? = null
        // In-order decoders fill all ten elements by index, and seen becomes 1023: 2 to the 10th
        // minus 1, with every bit set.
        if (composite.decodeSequentially()) {
            name = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
            surname = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, surname)
            email = composite.decodeStringElement(descriptor, 2)
            avatar = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, avatar)
            phone = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, phone)
            uuid = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, uuid)
            socials = composite.decodeNullableSerializableElement(descriptor, 6, SocialsSerializer, socials)
            b2b = composite.decodeNullableSerializableElement(descriptor, 7, B2BSerializer, b2b)
            b2c = composite.decodeNullableSerializableElement(descriptor, 8, B2CSerializer, b2c)
            authentication = composite.decodeNullableSerializableElement(descriptor, 9, AuthenticationSerializer, authentication)
            seen = 1023
        } else {
            var shouldReadFurther = true

            while (shouldReadFurther) {
                val index = composite.decodeElementIndex(descriptor)
                // Any index other than DECODE_DONE and 0 to 9 ends decoding with
                // UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldReadFurther = false
                    }
                    // Bits continue as 1 shl index past the first byte: index 7 sets 0x80 (128), 8
                    // sets 0x100 (256) and 9 sets 0x200 (512). Input with name, email and b2b
                    // yields 1 or 4 or 0x80 = 133.
                    0 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                        seen = seen or 1
                    }
                    1 -> {
                        surname = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, surname)
                        seen = seen or 2
                    }
                    2 -> {
                        email = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        avatar = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, avatar)
                        seen = seen or 0x8
                    }
                    4 -> {
                        phone = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, phone)
                        seen = seen or 0x10
                    }
                    5 -> {
                        uuid = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, uuid)
                        seen = seen or 0x20
                    }
                    6 -> {
                        // The previous socials value is handed to the decoder as the old value, so
                        // a repeated socials key starts from the earlier object rather than from
                        // null.
                        socials = composite.decodeNullableSerializableElement(descriptor, 6, SocialsSerializer, socials)
                        seen = seen or 0x40
                    }
                    7 -> {
                        b2b = composite.decodeNullableSerializableElement(descriptor, 7, B2BSerializer, b2b)
                        seen = seen or 0x80
                    }
                    8 -> {
                        b2c = composite.decodeNullableSerializableElement(descriptor, 8, B2CSerializer, b2c)
                        seen = seen or 0x100
                    }
                    9 -> {
                        authentication = composite.decodeNullableSerializableElement(descriptor, 9, AuthenticationSerializer, authentication)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // Arguments follow descriptor order after the leading mask. Adding an element means
        // updating this call, the descriptor, childSerializers and both decoding branches.
        return AuthLoginResponse(seen, name, surname, email, avatar, phone, uuid, socials, b2b, b2c, authentication)
    }

    override fun serialize(encoder: Encoder, value: AuthLoginResponse) {
        val composite = encoder.beginStructure(descriptor)
        // Every optional element is guarded the same way: it is written when non-null, or when
        // shouldEncodeElementDefault says defaults belong in the output. With defaults off, a
        // response with only email set encodes as a single element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.surname != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.surname)
        }
        // encodeStringElement takes a non-null String, so email is written on every encode with no
        // guard.
        composite.encodeStringElement(descriptor, 2, value.email)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.avatar != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.avatar)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.phone != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.phone)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.uuid != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.uuid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.socials != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, SocialsSerializer, value.socials)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.b2b != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, B2BSerializer, value.b2b)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.b2c != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, B2CSerializer, value.b2c)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.authentication != null) {
            // The four nested objects are encoded by the same serializers that decode them at
            // indices 6 to 9.
            composite.encodeNullableSerializableElement(descriptor, 9, AuthenticationSerializer, value.authentication)
        }
        composite.endStructure(descriptor)
    }
}
