package filters;

/**
 * What a {@link FilterMatcher} is told about a matched span. The low two bits of flags hold the
 * span's state, and bit 2 marks a span a matcher has excluded.
 */
public final class FilterContext {

    /** State bits of the span: bits 0 and 1 the state, bit 2 set when the span is excluded. */
    public int flags;

    /** True when a matcher has excluded this span (bit 2 of flags). */
    public boolean isExcluded() {
        return (flags & 4) != 0;
    }
}
