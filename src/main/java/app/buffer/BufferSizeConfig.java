package app.buffer;

/** Reads the Rx2 buffer size system property when the class is loaded; the value is not kept. */
public abstract class BufferSizeConfig {
    static {
        // Only the side effect of reading the property at class load is kept; the value itself is
        // discarded, with a floor of 1 and a default of 128.
        Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());
    }
}
