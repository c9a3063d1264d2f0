package app.filter

import androidx.annotation.StringRes
import app.search.SearchModel

/** The action buttons above the searches list: the recent searches' count, as its collector turns it into text. */
typealias ActionButtonsState = AdInfo

/** The action buttons are shown under the title [text]. */
typealias ActionButtonsVisible = Visible

/** The title of the action buttons: the searches count text. */
val Visible.text: String get() = searchesCountText

/** The action buttons are hidden. */
typealias ActionButtonsHidden = Hidden

/** No recent searches, so no action buttons: the recent searches state before the first count. */
typealias NoRecentSearches = ActionButtonsHidden

/** The empty view of the searches list. */
interface EmptyState

/** The empty view shows the message [messageResId] in its default style. */
data class EmptyStateDefault(@StringRes val messageResId: Int) : EmptyState

/** The empty view shows the message [messageResId] in its highlighted style. */
data class EmptyStateHighlighted(@StringRes val messageResId: Int) : EmptyState

/** The empty view is hidden. */
object EmptyStateHidden : EmptyState {
    override fun toString(): String = "EmptyStateHidden"
}

/** The progress of the searches list. */
interface LoadingState

/** The list is loading: the progress is shown. */
object Loading : LoadingState {
    override fun toString(): String = "Loading"
}

/** The list is not loading: the progress is hidden. */
object NotLoading : LoadingState {
    override fun toString(): String = "NotLoading"
}

/** The searches list itself. */
interface SearchesListState

/** The list is hidden. */
object SearchesListHidden : SearchesListState {
    override fun toString(): String = "SearchesListHidden"
}

/**
 * One page of searches: page 0 replaces the list (with a header above it when [showHeader] is
 * set), later pages are appended.
 */
data class SearchesListContent(
    val page: Int,
    val searches: List<SearchModel>,
    val showHeader: Boolean,
) : SearchesListState

/** A row of the searches list. */
typealias SearchesListItem = SearchState

/** The header row above the searches of the selected filter: a banner row with the title as its message. */
typealias HeaderItem = Warning

/** The empty view of the user's searches list before its first value: hidden. */
typealias UserSearchListLoading = EmptyStateHidden

/** The searches list content before its first value: the list hidden. */
typealias UiStateLoading = SearchesListHidden

/** The one-shot callbacks registered after the list falls back to the "all" filter. */
internal typealias FilterResetCallbacks = FragmentLifecycleCallbacks
