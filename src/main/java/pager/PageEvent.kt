package pager

/** One event of a paged stream, as it is kept for collectors that come later. */
open class PageEvent
