package protobuf;

/**
 * How a protobuf int field is written: DEFAULT as a plain varint, SIGNED as a zig-zag varint,
 * FIXED as fixed-width little-endian bytes.
 */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
