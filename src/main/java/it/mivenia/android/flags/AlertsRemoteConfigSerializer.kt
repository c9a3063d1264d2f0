/*
 * Converts AlertsRemoteConfig, which nests two structures. realTime is handled by
 * RealTimeConfigSerializer and daily by AlertsRemoteConfigDailySerializer. Each nested element is
 * decoded by delegating to its own serializer. A two-bit presence mask and both results then go to
 * the AlertsRemoteConfig constructor, and encoding is handed to AlertsRemoteConfig.writeSelf.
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

object AlertsRemoteConfigSerializer : GeneratedSerializer<AlertsRemoteConfig> {
    /**
     * realTime is index 0 and daily is index 1, matching childSerializers and the decode calls,
     * and both are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.flags.AlertsRemoteConfig", this, 2).apply {
        addElement("realTime", true)
        addElement("daily", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RealTimeConfigSerializer,
        AlertsRemoteConfigDailySerializer
    )

    override fun deserialize(decoder: Decoder): AlertsRemoteConfig {
        val input = decoder.beginStructure(descriptor)
        var realTime: AlertsRemoteConfig.RealTime? = null
        var daily: AlertsRemoteConfig.Daily? = null

        // Bit 1 marks realTime and bit 2 marks daily, so 3 means both. For example, if only daily
        // is present the mask is 2 and realTime stays null.
        var seen = 0
        if (input.decodeSequentially()) {
            realTime = input.decodeSerializableElement(descriptor, 0, RealTimeConfigSerializer, null)
            daily = input.decodeSerializableElement(descriptor, 1, AlertsRemoteConfigDailySerializer, null)
            seen = 3
        } else {
            var done = false
            while (!done) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        // The realTime value read so far is passed as the previous value when the
                        // key repeats.
                        realTime = input.decodeSerializableElement(descriptor, 0, RealTimeConfigSerializer, realTime)
                        seen = seen or 1
                    }
                    1 -> {
                        daily = input.decodeSerializableElement(descriptor, 1, AlertsRemoteConfigDailySerializer, daily)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return AlertsRemoteConfig(seen, realTime, daily, null)
    }

    override fun serialize(encoder: Encoder, value: AlertsRemoteConfig) {
        val output = encoder.beginStructure(descriptor)
        AlertsRemoteConfig.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
