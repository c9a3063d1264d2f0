package filestore

/**
 * How stored event files are ordered. An event file is named "event" followed by its counter,
 * zero-padded to ten digits, and then any suffix; files are sorted by that name prefix alone, so
 * they come back in the order they were written.
 */
object SortConfig {
    /** The length of the "event" prefix. */
    private const val EVENT_PREFIX_LENGTH = 5

    /** The width of the zero-padded counter after the prefix. */
    private const val COUNTER_WIDTH = 10

    /** The number of leading name characters that the sort compares. */
    const val prefixLength: Int = EVENT_PREFIX_LENGTH + COUNTER_WIDTH
}
