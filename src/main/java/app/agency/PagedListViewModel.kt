package app.agency

import app.main.RouteViewModel

/**
 * Position of a paged list: how many items the server reports in all, the offset of the page
 * last asked for, and that page's number.
 */
data class ListPaging(
    val total: Int,
    val offset: Int,
    val page: Int,
)

/**
 * A view model showing a list that is loaded one page at a time.
 */
open class PagedListViewModel : RouteViewModel() {

    /** The paging of the last page asked for; nothing is loaded at first. */
    var paging: ListPaging = ListPaging(0, 0, 1)

    /** Number of the page on screen, from 1. */
    var currentPage: Int = 1
}
