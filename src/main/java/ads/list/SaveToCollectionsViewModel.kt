package ads.list

import ad2.AdRepository
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.continuations.RenveLioRepository
import app.core.FilterCheckRepositories
import app.core.TaskWrapper
import app.main.RouteViewModel
import app.navigation.NavigationAction
import app.settings.AdUseCase
import events.SaveOrigin
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import saved.ads.CollectionAdCountContainsAd

/**
 * View model of the sheet that saves one ad into the user's collections. collectionId holds the
 * id of that ad (the queries bind it as the ad id) and adsListType the place the save started
 * from, which is reported along with it.
 */
class ModifyUserCollectionsViewModel(
    val collectionId: String,
    val adsListType: SaveOrigin,
    val renveLioStore: TaskWrapper,
    val filtersStore: FilterCheckRepositories,
    val collectionsRepository: RenveLioRepository,
    val adRepository: AdRepository,
    userUseCase: AdUseCase,
) : RouteViewModel() {

    /**
     * Raised while a sync of the selections runs; the sync clears it before reporting.
     */
    val mutableLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean>
        get() = mutableLoading

    /**
     * Set when the ad could not be added because a collection is full.
     */
    val messageState = MutableStateFlow<VisibleMessageState?>(null)

    /**
     * Set when adding or removing failed for any other reason.
     */
    val errorState = MutableStateFlow<UpdateFailed?>(null)

    /**
     * The user's collections, each flagged with whether it already holds the ad; read again for
     * every user change and every write to the collection tables.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val adsFlow: StateFlow<List<CollectionAdCountContainsAd>> =
        userUseCase.userFlow
            .transformLatest(CollectionsQueryLambda(this, 0))
            .map { rows -> (rows as? List<*>)?.filterIsInstance<CollectionAdCountContainsAd>() ?: emptyList() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Adds the ad to the collections mapped to true and removes it from those mapped to false.
     */
    fun updateCollections(selections: Map<Any?, Boolean>) {
        if (selections.isEmpty()) return
        mutableLoading.value = true
        viewModelScope.launch(block = SyncCollectionsLambda(this, LinkedHashMap<Any?, Any?>(selections)))
    }

    fun sendEvent(event: NavigationAction) {
        sendRoute(event)
    }

    /**
     * Builds the view model of the add or remove sheet from the arguments the sheet was opened
     * with, which name the ad and the place the save started from.
     */
    fun interface Factory {
        fun create(arguments: Bundle?): ModifyUserCollectionsViewModel
    }
}

/**
 * The name the collection lambdas give to [ModifyUserCollectionsViewModel].
 */
typealias SaveToCollectionsViewModel = ModifyUserCollectionsViewModel
