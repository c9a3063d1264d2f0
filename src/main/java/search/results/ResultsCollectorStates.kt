package search.results

import feedback.Feedback
import ui.filters.ChipFilter
import ui.filters.TitleSubtitle

/*
 * The values the search results flows emit, one family per case of [SearchResultsCollector].
 */

/**
 * Where the results sheet stands; case 0 of [SearchResultsCollector] moves the bottom sheet to it.
 */
sealed interface ChipFiltersUiState2

/** The results sheet is collapsed, scrolled back to the first result. */
data object AdInfoSerializer : ChipFiltersUiState2

/** The results sheet rests at its peek height, set once the screen has been laid out. */
data object CacheFormat : ChipFiltersUiState2

/** The results sheet is hidden, with its content blocked. */
data object CountSearchContinuation : ChipFiltersUiState2

/** The feedback has been shown, so nothing is left to show. */
data object ActionState : ButtonSizes

/** A feedback about a search that failed, such as a save or a delete that could not be done. */
data class SearchFeedbackStateError(val feedback: Feedback) : ButtonSizes

/** The chip filters above the results; empty when the search has no filter to show. */
data class SelectionStrategy(val filters: List<ChipFilter>)

/** The state of the results list, shown under the locality header. */
typealias FiltersListState = LocalityHeaderState

/**
 * The results are loaded: the count text ([title]) and the ads, submitted to the list with the
 * [header] and [footer] items around them.
 */
data class LocalityListAdapter(
    val title: String?,
    val ads: List<Any?>,
    val header: Any?,
    val footer: Any?,
) : LocalityHeaderState

/** The results are loading: the list is emptied and the progress shown. */
data object DetachableView : LocalityHeaderState

/**
 * The state of the view mode button: [SheetExpandedState] shows it extended, while the results
 * sheet is not fully open; [NotificationPermissionRequest] hides it.
 */
typealias ViewModeButtonState = Any

/** A message to show or hide after an action, such as [AdBlacklisted]. */
typealias SearchEventAction = SearchResultsEvent

/** The message shown after an action is out of date and is hidden. */
data object SearchEventActionUpdate : SearchResultsEvent

/** No message to show. */
data object SearchEventActionNone : SearchResultsEvent

/** The toolbar header of the results. */
sealed interface HeaderState2

/**
 * The toolbar shows the search's title and subtitle; the header takes clicks only when
 * [isEnabled] (the results hold ads).
 */
data class WithTitleState(val header: TitleSubtitle, val isEnabled: Boolean) : HeaderState2

/** The toolbar shows no title and takes no clicks. */
data object NoTitleState : HeaderState2
