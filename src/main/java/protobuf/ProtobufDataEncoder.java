/*
 * Serialises objects to protobuf wire format on the stream held in out. Each value is written as a
 * key varint, which is the tag shifted left three bits OR'd with the wire type (0 varint, 1
 * eight-byte, 2 length-delimited, 5 four-byte), followed by its payload. encodeObject chooses the
 * path from the runtime type. Strings, byte arrays and numbers are written inline, collections as
 * repeated fields, and map entries and object-encoded values as nested messages, while
 * ValueEncoders go through the shared valueContext. out and valueContext are mutable state shared
 * across calls, and nested encoding swaps out temporarily.
 */
package protobuf;

import androidx.fragment.app.StringBuilderAppender;

import com.google.firebase.encoders.EncodingException;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoding.DefaultObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    /**
     * Strings are written as UTF-8, so their length prefix counts bytes, not chars.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Applied to every Map.Entry. Each entry is written as its own nested length-delimited message
     * under the map's field tag.
     */
    public static final DefaultObjectEncoder mapEntryEncoder;
    /**
     * Keyed by exact runtime class, so a subclass does not match its parent's entry. Checked
     * before valueEncoders.
     */
    public final HashMap objectEncoders;
    /**
     * Used for any object that matches no built-in type, no registered encoder and no enum.
     */
    public final DefaultObjectEncoder fallbackEncoder;
    /**
     * Current destination. encodeNested swaps in a counting stream for a first pass, so every
     * write must read this field rather than a cached copy.
     */
    public OutputStream out;
    public final HashMap valueEncoders;
    /**
     * One reused context. Its fields are reset before each ValueEncoder call.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);
    public static final FieldDescriptor keyDescriptor;
    public static final FieldDescriptor valueDescriptor;

    static {
        // Builds key and value descriptors with tags 1 and 2, held in unmodifiable annotation
        // maps. This matches the layout protobuf uses for map entries.
        HashMap m = StringBuilderAppender.putAnnotation(Protobuf.class, new ProtobufAnnotation(1));
        keyDescriptor = new FieldDescriptor("key", StringBuilderAppender.unmodifiableMap(m));
        HashMap m2 = StringBuilderAppender.putAnnotation(Protobuf.class, new ProtobufAnnotation(2));
        valueDescriptor = new FieldDescriptor("value", StringBuilderAppender.unmodifiableMap(m2));
        mapEntryEncoder = new DefaultObjectEncoder(1);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, DefaultObjectEncoder defaultObjectEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = defaultObjectEncoder;
    }

    /**
     * The annotation must be a ProtobufAnnotation because it is cast. A descriptor without one
     * raises EncodingException rather than writing a value with no tag.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufAnnotation) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        // Top-level adds pass skipDefault true, so 0.0 writes nothing. -0.0 compares equal to 0.0
        // and is dropped too.
        encodeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        // Zero is dropped before the annotation lookup, so a descriptor without a tag fails only
        // for non-zero values.
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Wire type 0. For tag 5 the key is 5<<3|0 = 40.
        writeVarint32((((ProtobufAnnotation) protobuf).tag << 3) | 0);
        // A 64-bit varint, so a negative long takes ten bytes.
        writeVarint64(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        encodeInt(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        int i;
        // true becomes 1. false becomes 0, and since skipDefault is true here it writes nothing.
        if (z) {
            i = 1;
        } else {
            i = 0;
        }
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        // z is the skip-default flag. Collection elements pass false, so zeros inside a repeated
        // field are still written.
        if (z && d == 0.0d) {
            return;
        }
        // Wire type 1, followed by eight little-endian bytes, the layout protobuf uses for double.
        writeVarint32((getTag(fieldDescriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.annotations.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32((((ProtobufAnnotation) protobuf).tag << 3) | 0);
        // A negative int is written as its 32-bit unsigned pattern, which takes five bytes.
        writeVarint32(i);
    }

    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // Null writes nothing whatever skipDefault says.
        if (obj == null) {
            return;
        }
        boolean z2 = false;
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // An empty string is skipped only when defaults are skipped. Inside a collection it is
            // still written as a key plus length 0.
            if (z && charSequence.length() == 0) {
                return;
            }
            // Example: "hé" under tag 3 writes key 26, then length 3 because é is two UTF-8 bytes,
            // then those three bytes.
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
        } else if (obj instanceof Collection) {
            // Each element is written under the same tag with skipDefault false, giving an
            // unpacked repeated field. An empty collection writes nothing, and nested collections
            // flatten the same way.
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encodeObject(fieldDescriptor, it.next(), false);
            }
        } else if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                DefaultObjectEncoder defaultObjectEncoder = mapEntryEncoder;
                // skipDefault false keeps an entry even when its encoded body is empty.
                encodeNested(defaultObjectEncoder, fieldDescriptor, (Map.Entry) it2.next(), false);
            }
        } else if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
        } else {
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                // Wire type 5: four little-endian bytes. As with doubles, -0.0f is skipped along
                // with 0.0f.
                if (!z || floatValue != 0.0f) {
                    writeVarint32((getTag(fieldDescriptor) << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                    return;
                }
                return;
            }
            if (obj instanceof Number) {
                // Any other Number is widened with longValue, which drops any fractional part, and
                // is then written as a varint.
                long longValue = ((Number) obj).longValue();
                if (z && longValue == 0) {
                    return;
                }
                Protobuf protobuf = (Protobuf) (Annotation) fieldDescriptor.annotations.get(Protobuf.class);
                if (protobuf == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                writeVarint32((((ProtobufAnnotation) protobuf).tag << 3) | 0);
                writeVarint64(longValue);
            } else if (obj instanceof Boolean) {
                if (((Boolean) obj).booleanValue()) {
                    z2 = true;
                }
                // Unlike a top-level add, this passes the caller's z, so false inside a collection
                // is still written as 0.
                encodeInt(fieldDescriptor, z2 ? 1 : 0, z);
            } else {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    if (z && bArr.length == 0) {
                        return;
                    }
                    // Byte arrays are length-delimited with no character conversion.
                    writeVarint32((getTag(fieldDescriptor) << 3) | 2);
                    writeVarint32(bArr.length);
                    this.out.write(bArr);
                    return;
                }
                // A registered ObjectEncoder takes precedence over ValueEncoders, enum handling
                // and the fallback.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDescriptor, obj, z);
                    return;
                }
                Encoder encoder2 = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (encoder2 != null) {
                    ProtobufValueContext protobufValueContext = this.valueContext;
                    // Resets the shared context so the ValueEncoder can add exactly one value for
                    // this field, honouring the caller's skipDefault.
                    protobufValueContext.written = false;
                    protobufValueContext.fieldDescriptor = fieldDescriptor;
                    protobufValueContext.skipDefault = z;
                    encoder2.encode(obj, protobufValueContext);
                    return;
                }
                if (obj instanceof ProtoEnum) {
                    // Passes true whatever z is, so an enum numbered 0 writes nothing, even inside
                    // a collection.
                    encodeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    // Plain enums use their ordinal, so reordering constants changes the encoded
                    // values.
                    encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    // Anything unrecognised is written as a nested message by the fallback
                    // encoder.
                    encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                }
            }
        }
    }

    // Encodes once into a counting stream to learn the length, then writes tag, length and the message itself.
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        long j;
        LengthCountingOutputStream countingStream = new LengthCountingOutputStream();
        countingStream.length = 0L;
        try {
            // The first pass writes only into the counting stream. finally restores out even on
            // failure; otherwise later writes would be lost into the counter.
            OutputStream outputStream = this.out;
            this.out = countingStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.out = outputStream;
            }
            j = countingStream.length;
        } catch (Throwable th2) {
            try {
                // On failure the counter is still closed. Any close error is attached as
                // suppressed, so the original failure is the one propagated.
                countingStream.close();
            } catch (Throwable th3) {
                th2.addSuppressed(th3);
            }
            throw th2;
        }
        countingStream.close();
        // An empty message is skipped only when defaults are skipped. Within maps and collections
        // it is still written as a key plus length 0.
        if (z && j == 0) {
            return;
        }
        writeVarint32((getTag(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        // The second pass writes the real bytes. The encoder must produce identical output both
        // times or the length prefix will not match the body.
        objectEncoder.encode(obj, this);
    }

    /**
     * Writes seven bits per byte, low group first, with the high bit set on every byte but the
     * last. Example: 300 becomes 44|128 = 172, then 300>>>7 = 2, giving bytes 172, 2.
     */
    public final void writeVarint32(int i) throws IOException {
        // -128 masks every bit above the low seven. The loop runs while any of them remain set.
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            // The unsigned shift lets negative values reach zero instead of sign-filling forever.
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        while (((-128) & j) != 0) {
            // The int cast keeps the low 32 bits, which is enough for the seven-bit mask. The loop
            // uses an unsigned shift, so a value with its top bit set takes ten bytes.
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }
}
