package filters;

/**
 * Looks at each matched span of a text in turn and decides whether the scan goes on; the matcher
 * hands out its result once the scan is over.
 */
public interface FilterMatcher {

    /**
     * Called for the span of the text from start (inclusive) to end (exclusive) described by
     * context. Returns true to keep scanning, false to stop.
     */
    boolean filter(CharSequence text, int start, int end, FilterContext context);

    /** The result gathered during the scan. */
    Object resolve();
}
