package app.storage

import app.bridge.BridgeCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Passes a flow across the bridge by reference. [kind] says which: 21 a plain flow, whose
 * reference answers its next value, 22 a state flow, whose reference answers its current value.
 * The values travel as their text; the other side gets back a flow of that text.
 */
class ValueConverter<T>(private val kind: Int) : KSerializer<T> {
    private val reference = ContextualSerializer(BridgeCallback::class)

    override val descriptor: SerialDescriptor = reference.descriptor

    override fun serialize(encoder: Encoder, value: T) {
        val callback = when (kind) {
            21 -> BridgeCallback { runBlocking { (value as Flow<*>).first() }?.toString() }
            22 -> BridgeCallback { (value as StateFlow<*>).value?.toString() }
            else -> throw IllegalArgumentException("no value conversion of kind $kind")
        }
        encoder.encodeSerializableValue(reference, callback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T {
        val callback = decoder.decodeSerializableValue(reference)
        return when (kind) {
            21 -> flow { emit(callback.call("")) }
            22 -> MutableStateFlow(callback.call(""))
            else -> throw IllegalArgumentException("no value conversion of kind $kind")
        } as T
    }
}
