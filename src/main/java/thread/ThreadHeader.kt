package thread

/** The header of a messaging thread screen: still loading, or [LoadedThreadHeader]. */
interface ThreadHeader {

    /** The thread is still loading; no header is shown. */
    data object Loading : ThreadHeader
}
