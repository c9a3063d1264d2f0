/*
 * Converts AlertsRemoteConfig.RealTime to and from any kotlinx.serialization format, in the shape
 * the serialization plugin produces; the file-level Suppress lets it use internal library types
 * such as PluginGeneratedSerialDescriptor. The descriptor declares two int elements, maxSearches
 * and maxResults, and childSerializers supplies the int serializer for each in the same order.
 * deserialize reads the elements, records which ones were present in a bit mask and passes that
 * mask to the RealTime constructor. serialize opens a structure, lets RealTime.writeSelf write the
 * fields, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.flags

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import mm.CompositeDecoder
import nm.GeneratedSerializer
import nm.IntSerializer

object RealTimeConfigSerializer : GeneratedSerializer<AlertsRemoteConfig.RealTime> {

    /**
     * Both elements are marked optional (true), so input may omit either one; index 0 is
     * maxSearches and 1 is maxResults, matching the indexes used in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.flags.AlertsRemoteConfig.RealTime", this, 2).also {
        it.addElement("maxSearches", true)
        it.addElement("maxResults", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): AlertsRemoteConfig.RealTime {
        var dstr = decoder.beginStructure(descriptor)
        var maxSearches: Int
        var maxResults: Int
        // Bit mask of the elements that were read
        var set: Int
        // In sequential mode the decoder supplies every element in descriptor order, so both are
        // read and the mask is 3 (bits 1 and 2).
        if (dstr.decodeSequentially()) {
            maxSearches = dstr.decodeIntElement(descriptor, 0)
            maxResults = dstr.decodeIntElement(descriptor, 1)
            set = 3
        } else {
            maxSearches = 0
            maxResults = 0
            set = 0
            var go = true
            // Reads elements in whatever order the input gives until DECODE_DONE; an index outside
            // the descriptor throws UnknownFieldException. For example, input holding only
            // maxResults ends with set = 2 and maxSearches left at 0.
            while (go) {
                var step = dstr.decodeElementIndex(descriptor)
                when (step) {
                    CompositeDecoder.DECODE_DONE -> go = false
                    0 -> {
                        maxSearches = dstr.decodeIntElement(descriptor, 0)
                        set = set or 1
                    }
                    1 -> {
                        maxResults = dstr.decodeIntElement(descriptor, 1)
                        set = set or 2
                    }
                    else -> throw UnknownFieldException(step)
                }
            }
        }
        dstr.endStructure(descriptor)
        // The mask of present elements goes to the constructor together with the two values and a
        // trailing null argument.
        return AlertsRemoteConfig.RealTime(set, maxSearches, maxResults,  null)
    }

    override fun serialize(encoder: Encoder, value: AlertsRemoteConfig.RealTime) {
        var c = encoder.beginStructure(descriptor)
        AlertsRemoteConfig.RealTime.writeSelf(value, c, descriptor)
        c.endStructure(descriptor)
    }
}
