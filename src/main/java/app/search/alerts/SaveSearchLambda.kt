/*
 * Saves the view model's current search under the given name and action type, re-runs it to get
 * search info for analytics, then emits a ResetEvent with the current search. Tracking happens
 * only when the save succeeds and the run returns info. An active search enabled or disabled event
 * is added only when the active search choice differs from the saved state.
 */
package app.search.alerts

import kotlinx.coroutines.CoroutineScope
import app.navigation.ResetEvent
import app.search.tracking.getRecurrenceType
import app.search4.ActiveSearchDisabled
import app.search4.ActiveSearchEnabled
import app.search4.SearchEntrySource
import app.search4.SearchUpdatedEvent
import app.usecase.Success

internal class SaveSearchLambda(
    private val viewModel: EditSearchViewModel,
    private val name: String,
    private val actionType: Int
) : suspend (CoroutineScope) -> Unit {

    /** The save as a coroutine body started from Java; [completion] is unused. */
    constructor(
        viewModel: EditSearchViewModel,
        name: String,
        actionType: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, name, actionType)

    /** Same as [invoke] with no argument, run in [scope]. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * A save that does not return Success ends here with no tracking and no event.
     */
    suspend operator fun invoke() {
        val updatedSearch = viewModel.getCurrentSearch()
        val result = viewModel.getErrorReporter().saveSearch(updatedSearch, name, actionType)
        if (result is Success) {
            val searchLoader = viewModel.databaseProvider.get()
            // The loader comes fresh from the provider, and use closes it after the run even if
            // runSearch throws.
            val searchInfo = searchLoader.use {
                it.runSearch(
                    viewModel.getCurrentSearch(),
                    viewModel.getCurrentSearch().locationRef
                )
            }
            if (searchInfo != null) {
                val recurrence = getRecurrenceType(viewModel.getCurrentSearch())
                // This may be null when no choice was made; it is passed to the update event as it
                // is.
                val hasActiveSearchTurnedOn =
                    viewModel.getCurrentSearch().isActiveSearchEnabled
                viewModel.defaultLocation.trackEvent(
                    SearchUpdatedEvent(
                        viewModel.args.entryPoint,
                        searchInfo,
                        recurrence,
                        SearchEntrySource.BUTTON,
                        hasActiveSearchTurnedOn,
                        viewModel.totalResults,
                        viewModel.args.analytics
                    )
                )
                // With no saved state the right side is null, so a non-null current choice counts
                // as a change, while a null one does not. Example: current true and saved false
                // gives a change.
                val hasActiveSearchChanged =
                    viewModel.currentSearchState.value.isActiveSearchChecked != viewModel.savedSearch?.isActiveSearchChecked
                if (hasActiveSearchChanged) {
                    // A null or false choice falls to the else branch and is tracked as disabled.
                    if (hasActiveSearchTurnedOn == true) {
                        viewModel.defaultLocation.trackEvent(
                            ActiveSearchEnabled(
                                searchInfo,
                                viewModel.totalResults,
                                recurrence,
                                viewModel.args.entryPoint
                            )
                        )
                    } else {
                        viewModel.defaultLocation.trackEvent(
                            ActiveSearchDisabled(
                                searchInfo,
                                viewModel.totalResults,
                                recurrence,
                                viewModel.args.entryPoint
                            )
                        )
                    }
                }
            }
            // Emitted after every successful save, even when runSearch returned null and nothing
            // was tracked.
            viewModel.emit(ResetEvent(viewModel.getCurrentSearch()))
        }
    }
}
