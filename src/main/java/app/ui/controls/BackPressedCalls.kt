package app.ui.controls

import ad.media.MediaUiState
import app.analytics.event.BackPressedEvent
import app.registration2.RegistrationViewModel
import search.results.SearchResultsViewModel

/*
 * The calls the back press handler makes on the screens it serves, under the names it uses.
 */

/**
 * The media state once the opened media is left: finishing, so the media screen closes with the
 * gallery positions last seen as its result. [openedMedia] can only be null.
 */
internal fun MediaUiState.copy(openedMedia: Nothing?): MediaUiState =
    copy(isFinishing = true)

/**
 * Tracks the back press on the sign-up with the entry point it was opened from; without one,
 * nothing is tracked.
 */
internal fun RegistrationViewModel.trackBack() {
    val entryPoint = entryPoint ?: return
    tracker.track(BackPressedEvent(entryPoint))
}

/** Where the results screen's analytics events go, as for the search-on-map picker. */
internal val SearchResultsViewModel.tracker: PickerTracker
    get() = PickerTracker

/** Forgets what is selected on the results: the selected marker and the carousel's ads. */
internal fun SearchResultsViewModel.clearSelection() {
    deselectMarker()
    resetSelection()
}

/** Closes the results list down to the map. */
internal fun SearchResultsViewModel.closeResults() = onCloseListClicked()
