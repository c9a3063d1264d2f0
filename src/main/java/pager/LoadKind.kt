package pager

/** Which end of a paged list a load fills: a fresh start, the front or the back. */
typealias LoadKind = androidx.paging.LoadType
