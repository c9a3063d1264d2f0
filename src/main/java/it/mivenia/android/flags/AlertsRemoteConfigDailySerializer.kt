/*
 * Converts AlertsRemoteConfig.Daily, a structure with one optional element, maxResults, at index
 * 0. Decoding reads it either directly or through the element-index loop. It then passes the value
 * and a presence mask of 1 or 0 to the Daily constructor, and encoding is handed to
 * Daily.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.flags

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import nm.GeneratedSerializer
import nm.IntSerializer

object AlertsRemoteConfigDailySerializer : GeneratedSerializer<AlertsRemoteConfig.Daily> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.flags.AlertsRemoteConfig.Daily", this, 1).apply {
        addElement("maxResults", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): AlertsRemoteConfig.Daily {
        val input = decoder.beginStructure(descriptor)
        var maxResults = 0

        // The mask stays 0 if maxResults never appears and becomes 1 once it is read.
        var seen = 0
        if (input.decodeSequentially()) {
            maxResults = input.decodeIntElement(descriptor, 0)
            seen = 1
        } else {
            var done = false
            while (!done) {
                // Index -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        maxResults = input.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // If maxResults was absent, this passes 0 with mask 0.
        return AlertsRemoteConfig.Daily(seen, maxResults, null)
    }

    override fun serialize(encoder: Encoder, value: AlertsRemoteConfig.Daily) {
        val output = encoder.beginStructure(descriptor)
        AlertsRemoteConfig.Daily.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
