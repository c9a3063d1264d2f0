package app.bridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Passes a [BridgeCallback] by reference: it is encoded as the name [config] keeps it under and
 * decoded back to the callback of that name. [kind] tells the sides apart (0 the host, 1 the
 * guest), so that names made on either side never clash.
 */
class BridgeSerializers(
    private val config: BridgeConfig,
    private val kind: Int,
) : KSerializer<BridgeCallback> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.bridge.BridgeCallback", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BridgeCallback) {
        val prefix = if (kind == 0) "host-" else "guest-"
        encoder.encodeString(config.register(value, prefix))
    }

    override fun deserialize(decoder: Decoder): BridgeCallback = config.callback(decoder.decodeString())
}
