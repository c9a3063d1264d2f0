package encoding

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.proto.ProtobufContexts
import java.io.OutputStream

/**
 * The context an object is encoded in: fields added to it are written to [output] in protobuf
 * form, nested objects with the encoder registered for their class in [objectEncoders] (values in
 * [valueEncoders]), and objects of any other class with [fallbackEncoder].
 */
@Suppress("UNCHECKED_CAST")
class EncoderContext(
    output: OutputStream,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<*, *>,
    fallbackEncoder: ObjectEncoder<Any>,
) : ObjectEncoderContext by ProtobufContexts.create(
    output,
    objectEncoders,
    valueEncoders as Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder as ObjectEncoder<Any?>,
)
