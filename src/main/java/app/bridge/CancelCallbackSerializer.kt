package app.bridge

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The callback that cancels a pending call, passed by reference through the contextual
 * [BridgeCallback] serializer of the endpoint.
 */
object CancelCallbackSerializer : KSerializer<BridgeCallback> {
    private val contextual = ContextualSerializer(BridgeCallback::class)

    override val descriptor: SerialDescriptor = contextual.descriptor

    override fun serialize(encoder: Encoder, value: BridgeCallback) {
        encoder.encodeSerializableValue(contextual, value)
    }

    override fun deserialize(decoder: Decoder): BridgeCallback = decoder.decodeSerializableValue(contextual)
}
