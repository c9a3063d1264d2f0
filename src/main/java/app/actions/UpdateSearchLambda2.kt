/*
 * Writes the edits of the view model's current search onto the search the screen was opened with,
 * deletes the stored search by the current id, then passes the search to eventTracker.t, whose
 * Result2 decides the rest. It runs as a resumable step machine: each pass first recopies the
 * fields, then either starts a call or takes that call's result from the resume value, so either
 * call may suspend. On Success it loads search info, sends SearchUpdatedEvent and, if the
 * active-search switch changed, one enable or disable event; Success and ErrorState both send
 * OnSearchUpdated through the view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.actions

import app.concurrency.ActivityNavigator
import app.search4.SearchUpdatedEvent
import app.search4.ActiveSearchEnabled
import app.search4.ActiveSearchDisabled
import app.navigation.OnSearchUpdated
import app.search7.SearchRepositoryContract
import app.logging2.Logger3
import app.usecase.Success
import app.usecase.ErrorState
import app.usecase.Result2
import it.mivenia.android.search.data.entity.Search
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * create builds a new instance for each run, so label and originalActiveSearchEnabled never carry
 * over between runs.
 */
class UpdateSearchLambda2(
    val viewModel: UpdateSearchViewModel,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    private var originalActiveSearchEnabled: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is ignored; the new instance starts at label 0 with the given completion.
        return (create(p1, p2 as Continuation<*>) as UpdateSearchLambda2).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateSearchLambda2(viewModel, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The object written and routed is viewModel.search, not currentSearch; the copy below
        // reruns on every resume, taking the current values again.
        val updatedSearch = viewModel.search
        // Captured only on the first pass, before the copy below overwrites it; a resumed pass
        // would read the new value.
        if (label == 0) originalActiveSearchEnabled = updatedSearch.isActiveSearchEnabled
        updatedSearch.filters = viewModel.currentSearch.filters
        updatedSearch.filters_hash_code = viewModel.currentSearch.filters_hash_code
        updatedSearch.lastmodification_timestamp =
            viewModel.currentSearch.lastmodification_timestamp
        updatedSearch.lastview_timestamp = viewModel.currentSearch.lastview_timestamp
        // New-ads count and both push timestamps are cleared, not copied.
        updatedSearch.totNewAds = 0
        updatedSearch.lastInteractionPushTimestamp = null
        updatedSearch.lastReceivedPushTimestamp = null
        updatedSearch.isDailyPushEnabled = viewModel.currentSearch.isDailyPushEnabled
        updatedSearch.isImmediatePushEnabled = viewModel.currentSearch.isImmediatePushEnabled
        updatedSearch.isActiveSearchEnabled = viewModel.currentSearch.isActiveSearchEnabled
        val searchId = viewModel.currentSearch._id ?: 0L
        // A search with no _id is deleted as id 0; a failed delete is only logged and the update
        // still runs. Label 0 asks for the delete, label 1 resumes with its result and asks for
        // the update, label 2 resumes with the update's; a call that suspends returns at once.
        val deleteResult = when (label) {
            0 -> (viewModel.settingsStore.repository as SearchRepositoryContract)
                .deleteSearch(searchId, this).also { label = 1; if (it === COROUTINE_SUSPENDED) return it }
            1 -> result.getOrThrow()
            else -> null
        } as Result2<*>?
        if (deleteResult is Success) {
            Logger3.debug(
                "UpdateSearchViewModel",
                "Search " + viewModel.currentSearch._id + " successfully deleted"
            )
        }
        if (deleteResult is ErrorState) {
            Logger3.error(
                "UpdateSearchViewModel",
                "Error occurred while deleting search",
                deleteResult.exception
            )
        }
        val eventName = viewModel.currentSearch.name ?: ""
        // Only a pass holding label 1 starts the update; resuming at label 2 takes the update's
        // result from result. A null there fails the non-null cast.
        val updateResult = (if (label == 1) viewModel.eventTracker.t(
            updatedSearch,
            eventName,
            4,
            this
        ).also { label = 2; if (it === COROUTINE_SUSPENDED) return it } else result.getOrThrow()) as Result2<*>
        if (updateResult is Success) {
            // The saved Search feeds the loader, while the route below still carries
            // updatedSearch.
            val savedSearch = updateResult.value as Search
            Logger3.debug(
                "UpdateSearchViewModel",
                "Search " + viewModel.currentSearch + " successfully updated"
            )
            // use closes the loader even if runSearch throws; a null info skips every event but
            // still sends the route.
            val searchInfo = viewModel.searchDatabase.createSearchLoader().use { loader ->
                loader.runSearch(savedSearch, savedSearch.locationRef)
            }
            if (searchInfo != null) {
                val recurrenceType = ActivityNavigator.getRecurrenceType(viewModel.currentSearch)
                val activeSearch = viewModel.currentSearch.isActiveSearchEnabled
                val entryPoint = viewModel.initialState.entryPoint
                val searchEntrySource = viewModel.initialState.entrySource
                val totalResults = viewModel.totalResults
                val event = SearchUpdatedEvent(
                    entryPoint, searchInfo, recurrenceType, searchEntrySource, activeSearch, totalResults, null
                )
                viewModel.eventBus.trackEvent(event)
                // Compares with the value captured at label 0; a null current value sends neither
                // event. Example: false before and true now gives ActiveSearchEnabled; null before
                // and false now gives ActiveSearchDisabled.
                if (viewModel.currentSearch.isActiveSearchEnabled != originalActiveSearchEnabled && activeSearch != null) {
                    if (activeSearch) {
                        val enableEvent = ActiveSearchEnabled(
                            searchInfo, viewModel.totalResults, recurrenceType, entryPoint
                        )
                        viewModel.eventBus.trackEvent(enableEvent)
                    } else {
                        val disableEvent = ActiveSearchDisabled(
                            searchInfo, viewModel.totalResults, recurrenceType, entryPoint
                        )
                        viewModel.eventBus.trackEvent(disableEvent)
                    }
                }
            }
            // Success and ErrorState both route back with updatedSearch; any other Result2 routes
            // nothing.
            viewModel.sendRoute(OnSearchUpdated(updatedSearch))
        }
        if (updateResult is ErrorState) {
            Logger3.error(
                "UpdateSearchViewModel",
                "Error occurred while updating search",
                updateResult.exception
            )
            viewModel.sendRoute(OnSearchUpdated(updatedSearch))
        }
        return Unit
    }
}
