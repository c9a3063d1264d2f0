package encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.ProtobufDataEncoder;

/**
 * The two built-in object encoders of the protobuf encoder, chosen by kind: 1 writes a map entry
 * as its key (tag 1) and value (tag 2); any other kind is the fallback for types with no
 * registered encoder, which fails.
 */
public final class DefaultObjectEncoder implements ObjectEncoder<Object> {
    public final int kind;

    public DefaultObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        switch (kind) {
            case 1: {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                context.add(ProtobufDataEncoder.keyDescriptor, entry.getKey());
                context.add(ProtobufDataEncoder.valueDescriptor, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
