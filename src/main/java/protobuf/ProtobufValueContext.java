package protobuf;

import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ProtobufValueContext implements ValueEncoderContext {
    public final ProtobufDataEncoder encoder;
    public FieldDescriptor fieldDescriptor;
    public boolean written = false;
    /**
     * When true, a zero, false or empty value writes nothing.
     */
    public boolean skipDefault = false;

    public ProtobufValueContext(ProtobufDataEncoder protobufDataEncoder) {
        this.encoder = protobufDataEncoder;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        // Any second add before the encoder's next reset throws, so a ValueEncoder yields at most
        // one value per field.
        if (!this.written) {
            this.written = true;
            // A string goes through encodeObject, which writes it as length-delimited UTF-8.
            this.encoder.encodeObject(this.fieldDescriptor, str, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (!this.written) {
            this.written = true;
            ProtobufDataEncoder protobufDataEncoder = this.encoder;
            FieldDescriptor fieldDescriptor = this.fieldDescriptor;
            boolean z2 = this.skipDefault;
            // A boolean becomes varint 1 or 0. With skipDefault set, false writes nothing.
            protobufDataEncoder.encodeInt(fieldDescriptor, z ? 1 : 0, z2);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
