package encoders;

/**
 * Writes an object field by field into an {@link ObjectEncoderContext}.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
