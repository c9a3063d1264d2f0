package pagedlist

import androidx.lifecycle.ViewModel

/**
 * The view model of a list loaded page by page: every item of every page is turned into what the
 * list shows by [itemMapper].
 */
open class PagedListViewModel(@JvmField val itemMapper: (Any) -> Any) : ViewModel()
