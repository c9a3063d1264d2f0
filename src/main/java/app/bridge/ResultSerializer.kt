package app.bridge

import app.dispatch4.SwitchFunction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The answer to a suspending call over the bridge: the callback that cancels the call while it
 * runs, then either its [failure] or its [success] value.
 */
class BridgeResult(
    val cancelCallback: BridgeCallback?,
    val failure: Throwable?,
    val success: Any?,
)

/**
 * Encodes a [BridgeResult] as three elements, in this order: cancelCallback, failure and
 * success; [successSerializer] writes the success value. Absent elements are left out.
 */
class ResultSerializer(
    val successSerializer: KSerializer<Any?>,
) : KSerializer<BridgeResult> {
    @Suppress("UNCHECKED_CAST")
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "app.bridge.Result",
        builderAction = SwitchFunction(this, 29) as (ClassSerialDescriptorBuilder) -> Unit,
    )

    override fun serialize(encoder: Encoder, value: BridgeResult) {
        encoder.encodeStructure(descriptor) {
            value.cancelCallback?.let { encodeSerializableElement(descriptor, 0, CancelCallbackSerializer, it) }
            val failure = value.failure
            if (failure != null) {
                encodeSerializableElement(descriptor, 1, ThrowableSerializer, failure)
            } else {
                encodeSerializableElement(descriptor, 2, successSerializer, value.success)
            }
        }
    }

    override fun deserialize(decoder: Decoder): BridgeResult = decoder.decodeStructure(descriptor) {
        var cancelCallback: BridgeCallback? = null
        var failure: Throwable? = null
        var success: Any? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> cancelCallback = decodeSerializableElement(descriptor, 0, CancelCallbackSerializer)
                1 -> failure = decodeSerializableElement(descriptor, 1, ThrowableSerializer)
                2 -> success = decodeSerializableElement(descriptor, 2, successSerializer)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw IllegalStateException("unexpected element $index")
            }
        }
        BridgeResult(cancelCallback, failure, success)
    }
}
