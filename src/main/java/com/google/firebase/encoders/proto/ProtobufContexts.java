package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import java.io.OutputStream;
import java.util.Map;

/**
 * Opens the protobuf encoder context of firebase-encoders-proto (whose class is package-private)
 * for the app's encoders: objects written to it go to the stream in protobuf form.
 */
public final class ProtobufContexts {
    private ProtobufContexts() {
    }

    public static ObjectEncoderContext create(
            OutputStream output,
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        return new ProtobufDataEncoderContext(output, objectEncoders, valueEncoders, fallbackEncoder);
    }
}
