package encoders;

/**
 * Writes an object as one single value into a {@link ValueEncoderContext}.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
