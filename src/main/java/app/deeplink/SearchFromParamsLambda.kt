/*
 * Builds a search from deeplink parameters for the current user, validates it, runs it once and
 * hands it to the view model as a SearchResults action. With no current user or a null user id it
 * returns silently. If the parameters cannot form a search, it logs and returns. If the search
 * fails validation, it logs and emits an error through the view model.
 */
package app.deeplink

import app.analytics2.EntryPoint
import app.navigation.SearchResults
import app.search4.SearchLaunchedEvent
import app.search7.SearchSerializer
import app.map.model2.MapHelper
import app.logging2.Logger3
import app.text.StringValues
import app.search4.SearchInfo
import app.util.LogExtras
import app.validation.SearchValidation
import ad.mapping.SortOrderItem

class SearchFromParamsLambda(
    val viewModel: DeeplinkViewModel,
    val params: Map<String, Any?>?,
    val searchId: String?,
    val pushId: String?
) {
    suspend fun run() {
        // A missing user or a null id ends the run before anything is tracked or dispatched.
        val user = this.viewModel.userRepository.currentUser() ?: return
        val userId = user.id?.toLong() ?: return
        // Tracking happens before parsing, so the event is recorded even when parsing later fails.
        this.viewModel.tracker.track(SearchInfo("Search"))
        val search = SearchSerializer.fromMap(params, null, userId)
        // The search is tied to a push only when both ids are present. For example, searchId "123"
        // and pushId "p" give remote_id "S_01_123" and set deepLink and pushIds to "p"; the event
        // handler later reads remote_id and pushIds to choose the push entry point.
        if (searchId != null && pushId != null && search != null) {
            search.isSynced = true
            search.remote_id = "S_01_" + searchId
            search.deepLink = pushId
            search.pushIds = pushId
        }
        if (params != null) {
            val localityName = params["localityName"]
            // The locality is selected before the null and validation checks, so it changes even
            // if the run later stops. parseLocation may receive a null search.
            if (localityName != null) {
                val location = MapHelper.parseLocation(
                    search = search,
                    centerLabel = localityName.toString()
                )
                if (location != null) {
                    this.viewModel.locality.select(location)
                }
            }
        }
        if (search == null) {
            // Null params are logged as fixed text; otherwise the params are serialized with
            // Logger3.gson, which gives null when gson is absent.
            val jsonString = if (params == null) "Invalid search filters (null)" else Logger3.gson?.toJson(params)
            Logger3.error(
                "DeeplinkViewModel",
                "Cannot create search object",
                null,
                LogExtras.of(jsonString)
            )
            return
        }
        if (SearchValidation.isValid(search, this.viewModel.searchLauncher)) {
            search.status = 2
            val sortOrderList = this.viewModel.sortOrderItems.filterIsInstance<SortOrderItem>()
            val of = StringValues.asString(params?.get("of"))
            val od = params?.get("od")?.toString()
            // The match needs equal order field and order direction, with an empty "od" treated as
            // null. For example, of "price" with od "" matches a mapping with orderField "price"
            // and a null orderDirection. With no match, zoneId stays unchanged.
            val currentOption = sortOrderList.find {
                it.remoteMapping?.let { m -> m.orderField == of && m.orderDirection == od?.ifEmpty { null } } == true
            }
            if (currentOption != null) {
                search.zoneId = currentOption.id
            }
            // use closes the environment even if runSearch throws. The launch is tracked only when
            // a hit comes back.
            viewModel.searchRuntimeEnvironmentFactory.create().use { environment ->
                val hit = environment.runSearch(
                    search,
                    search.locationRef
                )
                if (hit != null) {
                    viewModel.tracker.track(SearchLaunchedEvent(
                        searchInfo = hit,
                        entryPoint = EntryPoint.Deeplink
                    ))
                }
            }
            // The search is dispatched whether or not the run returned a hit.
            this.viewModel.dispatch(SearchResults(search))
        } else {
            // An invalid search logs the raw deeplink data and then emits the view model error,
            // which the handler shows as a toast before closing.
            Logger3.error(
                "DeeplinkViewModel",
                "Search is not valid",
                null,
                LogExtras.of(viewModel.deeplinkData.toString())
            )
            DeeplinkViewModel.emitError(viewModel)
        }
    }
}
