/*
 * Converts UserReportForm to and from a kotlinx.serialization structure with a required string id,
 * a required status and an optional, nullable note. The serializer for status is taken from
 * UserReportForm.childSerializers(). Both this object's childSerializers and deserialize index
 * into that array. Decoding collects the values and a three-bit presence mask for the constructor.
 * Encoding delegates to UserReportForm.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserReportFormSerializer : GeneratedSerializer<UserReportForm> {
    /**
     * id and status are flagged required and note optional; the call order sets indices 0, 1 and
     * 2.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.UserReportForm", this, 3).apply {
        addElement("id", false)
        addElement("status", false)
        addElement("note", true)
    }

    /**
     * Entry 1 reuses the status serializer defined on UserReportForm, keeping it in one place.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        UserReportForm.childSerializers()[1],
        String.serializer().nullable)

    override fun deserialize(decoder: Decoder): UserReportForm {
        // Read once and shared by both decoding branches; entry 1 is cast unchecked to a
        // MessageThreadStatusType serializer.
        val childSerializers = UserReportForm.childSerializers()
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var status: MessageThreadStatusType? = null
        var note: String? = null
        // one bit per element that was read
        var seen = 0
        var index: Int
        // Ordered formats supply all three elements in turn, so the mask is set to 7.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(this.descriptor, 0)
            status = dec.decodeSerializableElement<MessageThreadStatusType>(this.descriptor, 1, childSerializers[1] as KSerializer<MessageThreadStatusType>, status)
            note = dec.decodeNullableSerializableElement<String>(this.descriptor, 2, String.serializer(), note)
            seen = 7
        } else {
            var decoding = true
            while (decoding) {
                // Bits 1, 2 and 4 stand for id, status and note. Input with id and status but no
                // note gives seen = 3 and note null. An explicit null note gives seen = 7. Any
                // other index except -1 throws UnknownFieldException.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        id = dec.decodeStringElement(this.descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        status = dec.decodeSerializableElement<MessageThreadStatusType>(this.descriptor, 1, childSerializers[1] as KSerializer<MessageThreadStatusType>, status)
                        seen = seen or 2
                    }
                    2 -> {
                        note = dec.decodeNullableSerializableElement<String>(this.descriptor, 2, String.serializer(), note)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing id or status reaches the constructor as null, with its bit clear in seen; a
        // trailing null follows the values.
        return UserReportForm(seen, id, status, note, null)
    }

    override fun serialize(encoder: Encoder, value: UserReportForm) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // UserReportForm.writeSelf emits the fields, and endStructure then closes the structure
        // opened above.
        UserReportForm.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
