package encoders;

import java.io.IOException;

/**
 * Writes a value of type TValue into a context of type TContext.
 */
public interface Encoder<TValue, TContext> {

    void encode(TValue value, TContext context) throws IOException;
}
