/*
 * Reads and writes UserReportFormModel as a structure of two required nested objects. The user
 * element is decoded by UserIdSerializer and the thread element by UserReportFormSerializer. The
 * presence of each is tracked in a two-bit mask that is handed to the constructor. Encoding goes
 * through UserReportFormModel.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserReportFormModelSerializer : GeneratedSerializer<UserReportFormModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.UserReportFormModel", this, 2).apply {
        addElement("user", false)
        addElement("thread", false)
    }

    /**
     * The order here must match the descriptor indices: UserId at 0 and UserReportForm at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        UserIdSerializer,
        UserReportFormSerializer
    )

    override fun deserialize(decoder: Decoder): UserReportFormModel {
        val dec = decoder.beginStructure(descriptor)
        var user: UserId? = null
        var thread: UserReportForm? = null
        // one bit per element that was read
        var seen = 0
        var index: Int
        // Ordered input carries both nested objects in turn, so the mask becomes 3.
        if (dec.decodeSequentially()) {
            user = dec.decodeSerializableElement<UserId>(this.descriptor, 0, UserIdSerializer, user)
            thread = dec.decodeSerializableElement<UserReportForm>(this.descriptor, 1, UserReportFormSerializer, thread)
            seen = 3
        } else {
            var decoding = true
            while (decoding) {
                // Input with only a thread object ends with seen = 2 and user null. The earlier
                // value is passed into decodeSerializableElement, so a repeated key goes through
                // the nested serializer again. Unknown indices throw UnknownFieldException.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        user = dec.decodeSerializableElement<UserId>(this.descriptor, 0, UserIdSerializer, user)
                        seen = seen or 1
                    }
                    1 -> {
                        thread = dec.decodeSerializableElement<UserReportForm>(this.descriptor, 1, UserReportFormSerializer, thread)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask and both possibly-null references go to the constructor with a trailing null.
        return UserReportFormModel(seen, user, thread, null)
    }

    override fun serialize(encoder: Encoder, value: UserReportFormModel) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        UserReportFormModel.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
