/*
 * Implements one three-argument suspend function whose behaviour is chosen by id, and each branch
 * turns three combined values into one result. Branch 0 builds ad summaries from ad ids, chats and
 * saved entries, and branch 1 either runs a message query or returns an empty request. Branch 2
 * decides the picker step from chip filters and listing state, branch 3 builds the locality search
 * list state, and any other id builds the metro map event. Each branch casts the arguments and
 * captured to its own types without checks, so a mismatched id or argument fails with
 * ClassCastException.
 */
package app.listing.coroutines

import ads.list.AdsListViewModel2
import ads.list.AnonymousUserState
import ads.ListingState
import ads.list.LoggedUserState
import ads.NotificationPermissionRequest
import ads.PickerAlignment
import ads.PickerCollectorStep
import ads.PickerSelection
import ads.PickerUiState
import ads.SelectLocalityUiState
import bm.u_2
import app.bridge.MetroZone
import app.chat.model.ChatContact
import search.results.ChipFiltersUiState
import app.count.CollectionItem
import com.google.firebase.messaging.x_2
import app.continuations.WrappedSuspendCollector2
import ui.filters.AvailabilityModel
import loader.AdsLoader
import app.locality.flow.FrequentSearchList
import app.locality.flow.LocalitySearchStateModel
import locality.LocalitySearchViewModel
import app.locality.flow.SearchListUiState
import locality.SuggestionMaps
import lookup.CityLookup
import app.locality.metro.CitiesWithIcon
import app.locality.metro.CityStateModel
import app.locality.metro.CityWithTag
import app.locality.metro.MetroSearchViewModel
import app.locality.metro.MetroStateModel
import app.locality.metro.MetroStations
import metro.NoMetroEvent
import app.locality.metro.ZoomStateModel
import app.ui.model2.UserInfo
import saved.ads.RenveLioCollectionAdDetailCrossRef
import app.listing.map.SearchViewModel
import app.summary.AdSummaryMapper

class CombineLambda(val captured: Any, val id: Int) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                // p1 = adIdList, p2 = chats, p3 = savedIds
                val adIdList = p1 as List<String>
                val chats = p2 as List<ChatContact>
                val savedIds = p3 as List<RenveLioCollectionAdDetailCrossRef>

                val sk = captured as x_2

                // Chat keys are turned into strings so they match idAsString below; if two chats
                // share an ad id, the last one wins.
                val chatsById = chats.associateBy { it.adId.toString() }

                val adsForList = (sk.d as AdsLoader).fetchAds(adIdList)
                val list = ArrayList<Any?>()

                // The result follows the order returned by fetchAds, and each ad gets a linear
                // scan of savedIds, so the cost grows with ads times saved entries.
                for (adResp in adsForList) {
                    val isSaved = savedIds.any { it.adId == adResp.ad.idAsString() }
                    // An ad without a chat gets null here.
                    val chat = chatsById[adResp.ad.idAsString()]
                    list.add(AdSummaryMapper.fromAdResponse(adResp, isSaved, chat))
                }
                return list
            }

            1 -> {
                // p1 = user, p2 = adsResponse, p3 = nullableBox
                val user = p1 as UserInfo
                val adsResponse = p2 as AvailabilityModel
                val nullableBox = p3 as CollectionItem?

                return if (adsResponse.expiredStatus != 1) {
                    val vm = captured as SearchViewModel
                    // Only the user id and the optional box id vary per call; a null box passes a
                    // null id.
                    val stepResult = vm.messageHandler.query(
                        user.id, 4, -1, -1, 0,
                        nullableBox?.id, null, null
                    )
                    WrappedSuspendCollector2(u_2.o(stepResult), 1)
                } else {
                    NotificationPermissionRequest(emptyList<Any?>(), 5)
                }
            }

            2 -> {
                val p1List = p1 as PickerUiState
                val p2List = p2 as ChipFiltersUiState
                val listingState = p3 as ListingState

                // With no filters at all, the picker step is returned whatever the view mode or
                // listing state.
                val result = if(p2List.filters.isNotEmpty()) {
                    val adsListViewModel = captured as AdsListViewModel2
                    // Any view mode other than 1 also yields the collector step.
                    if(adsListViewModel.viewMode == 1) {
                        when(listingState) {
                            is AnonymousUserState -> PickerCollectorStep
                            is LoggedUserState -> {
                                // A logged user gets the ids of checked chip filters only, in list
                                // order; other filter types are dropped by filterIsInstance.
                                PickerSelection(p2List.filters.filterIsInstance<ui.filters.ChipFilter>().filter { it.isChecked }
                                    .map { it.id },
                                    adsListViewModel.config.isDebugLogging())
                            }
                            // This branch matches a single object by equality rather than by type,
                            // and keeps chip filters whether or not they are checked; for example,
                            // filters "ordina" and "x" with a non-aligned picker give ["x"].
                            SelectLocalityUiState -> {
                                // The sort filter is offered only with the aligned picker
                                PickerSelection(p2List.filters.filterIsInstance<ui.filters.ChipFilter>().filter {
                                    it.id != "ordina" || p1List is PickerAlignment
                                }
                                    .map { it.id },
                                    adsListViewModel.config.isDebugLogging())
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else { PickerCollectorStep }
                }else{ PickerCollectorStep }
                return result
            }

            3-> {
                // The argument order differs from the names: p1 is the search state, p2 the
                // frequent searches and p3 the suggestions.
                val userState = p3 as List<it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion>
                val p2List = p1 as LocalitySearchStateModel
                val frequentSearchList = p2 as FrequentSearchList

                // Loading takes precedence over every other case and is the only path that sets
                // the fourth flag.
                val result = if(p2List.isLoading){
                    SearchListUiState(null, false, false, true)
                }else{
                    val localitySearchViewModel = captured as LocalitySearchViewModel
                    when{
                        // Visible recent searches win over any suggestions in p3.
                        p2List.areRecentSearchesVisible -> {
                            val canSwipeDelete = frequentSearchList.isSwipeGestureEnabled
                            // The swipe flag picks the icon map and is also passed into the state,
                            // so both always agree.
                            val iconMap = if (canSwipeDelete) SuggestionMaps.swipeable else SuggestionMaps.standard
                            val items = localitySearchViewModel.itemsMapper.toItems(frequentSearchList.suggestionList, iconMap, true)

                            SearchListUiState(items, false, canSwipeDelete)
                        }

                        userState.isNotEmpty() -> {
                            val iconMap = SuggestionMaps.standard
                            val items = localitySearchViewModel.itemsMapper.toItems(userState, iconMap, false)

                            SearchListUiState(items, false, false)
                        }

                        else -> SearchListUiState(null, true, false)
                    }
                }

                return result
            }
            else -> {
                val userState = p1 as MetroStateModel
                val p2List = p2 as CityStateModel
                val p3List = p3 as ZoomStateModel

                 // Branching is on the enum ordinal, so reordering its constants changes which
                 // event is built, and an ordinal above 3 throws.
                 val result = when(userState.metroMapDrawablesState.ordinal){
                    0 ->{ NoMetroEvent }
                    1 -> { CitiesWithIcon(p2List.cityList) }
                    2 -> { CityWithTag(p2List.cityList) }
                    3 -> {
                        // A null location id is passed through to the lookup; no match gives
                        // NoMetroEvent.
                        val selectedCity = CityLookup.findCity(p2List, userState.location?.id)
                        if(selectedCity != null){
                            if(!userState.isCityStationsAlreadyDrawn){
                                val metroviewmodel = captured as MetroSearchViewModel
                                val locationState = metroviewmodel.locationState
                                // Mark the stations as drawn in the shared state
                                while (true) {
                                    val old = locationState.value
                                    if (locationState.compareAndSet(old, (old as MetroStateModel).copy(isCityStationsAlreadyDrawn = true))) break
                                }
                            }
                            // The title is centred only when the zoom level equals MetroZone.
                            val centerTitle = p3List.currentCameraZoomLevel == MetroZone
                            // The drawn flag comes from the userState passed in, so this event
                            // still carries false even though the shared state now holds true.
                            MetroStations(
                                userState.isCityStationsAlreadyDrawn,
                                selectedCity,
                                p2List.polylineList,
                                p2List.metroModelList,
                                p2List.selectedMetroList,
                                centerTitle
                            )
                        } else { NoMetroEvent }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                 return result
            }
        }
    }
}
