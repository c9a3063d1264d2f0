package paging

/**
 * Where the first page of a messaging thread starts: it is loaded large enough to hold the
 * [unreadCount] unread messages, so the first unread one can be shown.
 */
class PageLoader(val unreadCount: Int) {

    /** The size of the first page for pages of [pageSize]: at least the unread messages. */
    fun initialLoadSize(pageSize: Int): Int = maxOf(pageSize, unreadCount)
}
