/*
 * Built-by-hand Protobuf annotation that carries only a field tag and reports IntEncoding.DEFAULT
 * as its integer encoding. ProtobufDataEncoder reads the tag from it to build each field key.
 * Instances with equal tags compare equal.
 */
package protobuf;

public final class ProtobufAnnotation implements Protobuf {
    /**
     * Field number. The encoder shifts it left three bits to make room for the wire type.
     */
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ProtobufAnnotation) {
            ProtobufAnnotation p = (ProtobufAnnotation) (Protobuf) other;
            if (tag == p.tag) {
                IntEncoding intEncoding = IntEncoding.DEFAULT;
                p.getClass();
                return intEncoding.equals(intEncoding);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the tag with the default encoding's hash, so equal tags give equal hashes, as
        // equals requires.
        return (IntEncoding.DEFAULT.hashCode() ^ 2041407134) + (tag ^ 14552422);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
