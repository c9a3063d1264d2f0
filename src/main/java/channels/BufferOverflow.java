package channels;

/**
 * What a buffered flow does when a value arrives and its buffer is full.
 */
public enum BufferOverflow {
    /** The sender waits until there is room. */
    SUSPEND,
    /** The oldest buffered value is dropped. */
    DROP_OLDEST,
    /** The new value is dropped. */
    DROP_LATEST
}
