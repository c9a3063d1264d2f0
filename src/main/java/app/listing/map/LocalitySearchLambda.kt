/*
 * Stateless suspend helpers that turn search, map, locality, metro and ad inputs into the small
 * derived values the map search screen shows. Each reads only its arguments, so they can be passed
 * as references into flow combinators, as SearchViewModel does with findAdById.
 */
package app.listing.map

import ads.list.PickerAlignment
import ads.list.PickerMode
import ads.list.PickerSelectionState
import androidx.paging.PagingData
import app.ad.uimodel.AdUiModel
import app.locality.flow.LocalitySearchButtonsState
import app.locality.flow.LocalitySearchStateModel
import app.locality.metro.CityStateModel
import app.locality.metro.Disable
import app.locality.metro.Enable
import app.locality.metro.MetroStateModel
import app.search.type.SearchInAreaSearch
import ad.data.model.AdResponse
import chat.TemporaryMessages
import app.coroutines.y_2
import lookup.findItemByKey
import ui.filters.AvailabilityModel
import search.results.MapUiState
import search.results.SearchState
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import validation.InputState
import validation.ValidatedValue

object LocalitySearchLambda {

    /**
     * Null when no id is given or the list is empty; otherwise the first ad whose adId matches, or
     * null if none does.
     */
    suspend fun findAdById(adId: String?, ads: List<AdUiModel>): AdUiModel? =
        if (adId != null && ads.isNotEmpty()) ads.find { it.adId == adId } else null

    suspend fun pickerState(state: PickerMode, availabilityStatus: AvailabilityModel) = when (state) {
        PickerMode.ALIGNMENT -> PickerAlignment
        // Selection is flagged only when the availability status is exactly 1; any other value
        // gives false.
        PickerMode.SELECTION -> PickerSelectionState(availabilityStatus.status == 1)
    }

    suspend fun isSearchInArea(
        search: SearchState,
        mapState: MapUiState
    ): Boolean {
        val isSearchInArea = search.search.type is SearchInAreaSearch
        return isSearchInArea && mapState.isWideArea
    }

    /**
     * Invalid ads come before expired ones, so for a shared id the expired status wins; ads
     * without an id all share the empty-string key, keeping only the last status.
     */
    suspend fun indexAdStatuses(adsInvalid: List<AdResponse>, adsExpired: List<AdResponse>): Map<String, Int> =
        (adsInvalid + adsExpired)
            .associate { it.ad.id.orEmpty() to it.adStatus }

    internal suspend fun filterState(
        localityStateModel: LocalitySearchStateModel,
        localitySearchSuggestion: LocalitySearchSuggestion?
    ): LocalitySearchButtonsState = LocalitySearchButtonsState(
        isOutBoundButton = (localityStateModel.searchedText ?: (localitySearchSuggestion?.displayName() ?: "")).isEmpty(),
        isCancelButtonVisible = localityStateModel.isCancelButtonVisible
    )

    // Puts the messages in front of the first item, unless there are none.
    suspend fun withMessages(pagingData: PagingData<Any>, messages: ArrayList<Any?>): PagingData<Any> {
        var result = pagingData
        if (messages.isNotEmpty()) {
            val header = TemporaryMessages(messages)
            // The lambda yields the header only where the earlier item is null, and null
            // everywhere else.
            result = y_2.e(result, 1) { before: Any?, _: Any? -> header messagesIfNull before }
        }
        return result
    }

    @Suppress("NOTHING_TO_INLINE")
    suspend inline infix fun TemporaryMessages.messagesIfNull(value: Any?): TemporaryMessages? {
        return if (value == null) this else null
    }

    suspend fun invalidCheck(value: String, state: InputState): ValidatedValue =
        ValidatedValue(value, state == InputState.INVALID)

    suspend fun enableFor(
        cityModel: CityStateModel,
        metroStateModel: MetroStateModel
    ): Any {
        // Enable needs both a matching city and a current station; a missing one returns Disable.
        val city = cityModel.findItemByKey(metroStateModel.location?.id) ?: return Disable
        val currentStation = metroStateModel.currentMetroStation ?: return Disable

        return Enable(city, currentStation)
    }
}
