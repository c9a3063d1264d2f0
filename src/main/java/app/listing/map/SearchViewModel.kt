/*
 * Map search state kept in a view model: the availability status, collection id and selected ad id
 * are held under fixed saved-state keys. The repository ads are combined with the first two into
 * availabilityState, and selectedAdState then picks the selected ad out of that list.
 * selectedAdState depends on availabilityState, so it must be declared after it.
 */
package app.listing.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.T_2
import androidx.lifecycle.c
import ad2.AdRepository
import app.continuations.RenveLioRepository
import app.delegate.BatchSizer
import app.listing.coroutines.CombineLambda
import app.main.RouteViewModel
import app.settings.AdUseCase
import bm.f0_2
import bm.r0_2
import bm.u_2
import com.google.firebase.messaging.x_2
import ui.filters.AvailabilityModel

class SearchViewModel(
    val savedStateHandle: SavedStateHandle,
    internal val messageHandler: x_2,
    val metroRepository: BatchSizer,
    internal val localityRepository: RenveLioRepository,
    internal val userPreferences: AdRepository,
    internal val collectionRepository: AdUseCase,
) : RouteViewModel() {
    private val availabilityStatus = savedStateHandle.c(AvailabilityModel(), "key_availability_status")

    private val collectionId = savedStateHandle.c<String?>(null, "key_collection_id")

    /**
     * The repository ads, availability status and collection id go through CombineLambda, and each
     * result passes through StateCollectLambda.collect; the state starts as an empty list until a
     * value arrives.
     */
    @Suppress("UNCHECKED_CAST")
    val availabilityState: kotlinx.coroutines.flow.StateFlow<List<app.ad.uimodel.AdUiModel>> = u_2.A(
        u_2.B(
            u_2.i(collectionRepository.ads, availabilityStatus, collectionId, CombineLambda(this, null, 1)),
            StateCollectLambda::collect
        ),
        T_2.k(this),
        r0_2.a(2),
        emptyList<Any?>()
    ) as kotlinx.coroutines.flow.StateFlow<List<app.ad.uimodel.AdUiModel>>

    /** The ads of the collection with their availability, as the map draws a marker for each. */
    val ads: kotlinx.coroutines.flow.Flow<List<app.ad.uimodel.AdUiModel>>
        get() = availabilityState

    internal val selectedAdId = savedStateHandle.c<String?>(null, "selected_ad_id")

    /**
     * Null at start, and whenever the selected id is null, the list is empty or no ad has that id.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedAdState: kotlinx.coroutines.flow.StateFlow<app.ad.uimodel.AdUiModel?> = u_2.A(
        f0_2(selectedAdId, availabilityState, LocalitySearchLambda::findAdById),
        T_2.k(this),
        r0_2.a(2),
        null
    ) as kotlinx.coroutines.flow.StateFlow<app.ad.uimodel.AdUiModel?>
}
