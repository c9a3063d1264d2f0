package ads.list

import ads.AdsRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.providers.BooleanProvider
import app.usecase.AppServiceLocator
import app.usecase.getOrThrow
import app.config.AppConfig
import app.count.AdsCollectionInfo
import app.main.RouteViewModel
import app.navigation.AddToCollectionAction
import app.navigation.InsertNoteAction
import app.navigation.NavigationAction
import app.ad.uimodel.AdUiModel
import app.ui.model2.UserInfo
import search.results.ChipFiltersUiState
import ui.filters.ChipFilter
import ui.filters.AvailabilityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the saved ads list screen. listType 1 is the saved ads list; the view mode lives
 * in the saved state under "key_view_mode", so it survives the screen being recreated.
 */
class AdsListViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    val config: AppConfig,
    val listType: Int,
    val entryPoint: EntryPoint,
    val adsRepository: AdsRepository,
    val collectionsRepository: app.continuations.RenveLioRepository? = null,
    val savedAdsRepository: AdsRepository? = null,
) : RouteViewModel() {

    /**
     * The saved ads list of one collection type, opened from the saved ads list; its view mode
     * starts in a fresh saved state. The tablet flag, title and analytics manager are not read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        listType: Int,
        adsRepository: AdsRepository,
        isTablet: BooleanProvider,
        title: String,
        analyticsManager: AnalyticsManager,
    ) : this(SavedStateHandle(), AppServiceLocator.config, listType, EntryPoint.AdSavedList, adsRepository)

    /**
     * The same screen built from the application's ads repository (what `s1_2.n(context,
     * dispatchers)` gives the collection's factory): the saved ads are its saved collection.
     */
    constructor(
        listType: Int,
        adRepository: ad2.AdRepository,
        isTablet: BooleanProvider,
        title: String,
        analyticsManager: AnalyticsManager,
    ) : this(listType, AdsRepository({
        adRepository.loadRenveLioCollection().getOrThrow().ads
            .filterIsInstance<it.mivenia.android.ad.domain.model.Ad>().map { ad.data.model.AdResponse(it) }
    }), isTablet, title, analyticsManager)

    /**
     * The screen as the ads list's factory builds it, with every collaborator of the list; the
     * view model reads the saved state, config, list type, entry point and ads repository of them,
     * and the delegate's ads repository, which reads all the saved ads.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        savedStateHandle: SavedStateHandle,
        config: AppConfig,
        listType: Int,
        combiner: wiring.Combiner,
        mapper: di.Mapper,
        formatterFactory: app.delegate.BatchSizer,
        collectionsRepository: app.continuations.RenveLioRepository,
        adsRepository: AdsRepository,
        composite: wiring.Composite,
        delegate: delegates.AdsListDelegate,
        messagingHandler: com.google.firebase.messaging.x_2,
        searchController: search.SearchController,
        searchUseCase: savedsearch.SearchUseCase,
        entryPoint: EntryPoint,
        reportCombiner: wiring.Combiner,
        localStore: it.mivenia.android.database.MiveniaDb,
        renderer: rendering.AdsListRenderer,
    ) : this(savedStateHandle, config, listType, entryPoint, adsRepository, collectionsRepository, delegate.adsRepository)

    /** Reads the sort orders the list can be shown in (the sort order list use case). */
    val repositoryContext = app.delegate.RepositoryContext(0, false)

    /**
     * The picked sort order, kept under "key_sort_order"; the relevance order until the user
     * picks another.
     */
    val sortOrder: StateFlow<ui.filters.SortOrderUiModel> =
        savedStateHandle.getStateFlow<String?>(KEY_SORT_ORDER, null)
            .map { key -> ui.filters.SortOrderUiModel(key ?: app.di.SortOptions.relevanceSort.id, null, null) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ui.filters.SortOrderUiModel(savedStateHandle.get<String>(KEY_SORT_ORDER) ?: app.di.SortOptions.relevanceSort.id, null, null))

    /**
     * The last route this view model sent, or null before the first one.
     */
    var route: NavigationAction? = null
        private set

    /** The ads the user ticked in the list, by id; a change replaces the whole map. */
    val checkedStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * The list shows as [PickerAlignment] and the map as [PickerSelectionState]; a new screen
     * starts on the list.
     */
    val viewModeState: StateFlow<PickerUiState> =
        savedStateHandle.getStateFlow(KEY_VIEW_MODE, ViewMode.LIST)
            .map { it.toPickerUiState() }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                savedStateHandle.get<ViewMode>(KEY_VIEW_MODE).toPickerUiState(),
            )

    /**
     * The collection whose ads are shown, or null for all the saved ads.
     */
    val currentCollection = MutableStateFlow<AdsCollectionInfo?>(null)

    /** The list type under the name the chip-filter combiner reads (1: the saved ads list). */
    val viewMode: Int
        get() = listType

    /**
     * Raised while a reload of the ads waits to run.
     */
    val refreshPending = MutableStateFlow(false)

    /**
     * Whether the map shows the card of an ad.
     */
    val mapAdViewVisible = MutableStateFlow(false)

    /**
     * The collection actions of the list (the open collection deleted on the server and the
     * device), over the user's collections of [collectionsRepository].
     */
    val collectionActions = AdsListViewModelState(
        { _, _, _, _, _, _, collections -> collections },
        { checkedStates.value.filterValues { it }.keys },
        { user.filterNotNull().first() },
        object : AdsListViewModelState.CollectionsSource {
            override suspend fun execute(collectionId: String?) = collectionsRepository!!.deleteAd(collectionId!!)
            @Suppress("UNCHECKED_CAST")
            override fun observeCollections(userId: Long) =
                collectionsRepository!!.observeSavedCollections(userId).map { it as List<saved.ads.CollectionWithAdsCount> }
        },
        { AnalyticsManager.trackEvent(it as app.label.AnalyticsLoggable) },
        savedStateHandle,
    )

    /**
     * One-shot events of the list; the screen sets it back to [ConsumedEvent] once it has handled
     * an event, so none is handled twice.
     */
    val eventFlow: MutableStateFlow<AdsListItem>
        get() = collectionActions._eventFlow

    /** The list/map toggle's entry points, for the analytics of the mode picked. */
    @JvmField val entryEvents = retry.EventStream<ad.detail2.EntryPointSource>()

    /** The view mode as the screen collects it first, as [PickerUiState]s. */
    val initialLoadEvents = ScreenEvents(viewModeState)

    /** The one-shot events as the screen collects them. */
    val quaternaryLoadEvents = ScreenEvents(eventFlow)


    /**
     * The entry point reported with the analytics events of this list.
     */
    val analyticsEntryPoint: EntryPoint
        get() = entryPoint

    /**
     * The saved state of the screen, under the name the list screen writes it by.
     */
    val savedState: SavedStateHandle
        get() = savedStateHandle

    /**
     * Keeps the position of the ad the list was scrolled to, so it survives the screen being
     * recreated.
     */
    val listOffsetDelegate = ListOffsetDelegate(savedStateHandle)

    /**
     * Forgets the scrolled position, so the list starts again from its first ad.
     */
    fun refreshListOffset() {
        listOffsetDelegate.saveListOffset(0)
    }

    /**
     * The availability the saved ads are filtered by, kept in the saved state under
     * "key_availability"; a new screen starts from the default availability.
     */
    val availability: StateFlow<AvailabilityModel> =
        savedStateHandle.getStateFlow(KEY_AVAILABILITY, AvailabilityModel())

    /**
     * The user looking at the list, as the screen's user source last gave it; null until it gives
     * one, and the states below wait for it.
     */
    val user = MutableStateFlow<UserInfo?>(null)

    /**
     * Follows [source] into [user] for as long as this view model lives.
     */
    fun observeUser(source: Flow<UserInfo>) {
        viewModelScope.launch { source.collect { user.value = it } }
    }

    /**
     * The filter chips shown above the list.
     */
    val chipFilters = MutableStateFlow(ChipFiltersUiState())

    /** The collection the delete dialog's confirm button applies to: the open one. */
    val filters: StateFlow<AdsCollectionInfo?>
        get() = currentCollection

    /** Deletes [collection] (the delete dialog's confirm button); all the saved ads show again. */
    suspend fun applyFilters(collection: AdsCollectionInfo) {
        collectionActions.clickAdsCollection(collection)
    }

    /** A tap on filter chip [chipFilter]: the chip of the same id is checked or unchecked. */
    fun onFilterChipClick(chipFilter: ui.filters.ChipFilter) {
        val state = chipFilters.value
        chipFilters.value = state.copy(
            filters = state.filters.map {
                if (it is ui.filters.ChipFilter && it.id == chipFilter.id) it.copy(isChecked = !it.isChecked) else it
            }
        )
    }

    /** The ad whose contact the user picked last in the list, or null before any. */
    val loadedAd = MutableStateFlow<actions.AdActionArgs?>(null)

    /** Keeps [selectedAd] as the ad picked last in the list. */
    fun setLoadedAd(selectedAd: actions.AdActionArgs) {
        loadedAd.value = selectedAd
    }

    /**
     * The view mode as saved, list or map.
     */
    val tabPosition: StateFlow<ViewMode> = savedStateHandle.getStateFlow(KEY_VIEW_MODE, ViewMode.LIST)

    /**
     * How many saved ads are loaded; -1 while none are (not read yet, reading or failed).
     */
    val itemCount: StateFlow<Int> =
        adsRepository.state
            .map { (it as? LoadedState)?.ads?.size ?: -1 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, -1)

    /**
     * Who looks at the list, which picks its empty view. A signed-out user gets
     * [AnonymousUserState]; while the ads are being read, or when there are some,
     * [SelectLocalityUiState] keeps the empty view hidden; a signed-in user without saved ads gets
     * [LoggedUserState], naming the collection, whether an availability other than the default
     * one is picked and whether the device holds saved ads (read from [savedAdsRepository], all of
     * them), so an empty collection's view leads back to them.
     */
    val userState: StateFlow<UserState> =
        combine(user.filterNotNull(), adsRepository.state, availability, currentCollection) { user, load, availability, collection ->
            when {
                !user.isLoggedIn -> AnonymousUserState(listType)
                load !is LoadedState || load.ads.isNotEmpty() -> SelectLocalityUiState
                else -> LoggedUserState(
                    listType,
                    availability.key != AvailabilityModel().key,
                    collection?.name,
                    collection != null,
                    savedAdsRepository?.run { load(); (state.value as? LoadedState)?.ads?.isNotEmpty() } == true,
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SelectLocalityUiState)

    /**
     * Whether the filter chips show above the list: only on the saved ads list (list type 1) and
     * only when there are chips. A signed-out user gets none; a signed-in one without ads sees the
     * checked chips marked; with ads shown, every chip is marked except the sort chip ("ordina"),
     * which is kept only on the list.
     */
    val collectorStep: StateFlow<CollectorStepState> =
        combine(viewModeState, chipFilters, userState) { mode, chips, state ->
            val filters = chips.filters.filterIsInstance<ChipFilter>()
            if (filters.isEmpty() || listType != 1) {
                PickerCollectorStep
            } else {
                when (state) {
                    is LoggedUserState -> CollectorStepVisible(filters.filter { it.isChecked }.map { it.id }, true)
                    SelectLocalityUiState -> CollectorStepVisible(
                        filters.filter { it.id != "ordina" || mode is PickerAlignment }.map { it.id },
                        true,
                    )
                    else -> PickerCollectorStep
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PickerCollectorStep)

    /**
     * What the action button offers, from the user, the number of loaded ads, whether the map
     * shows an ad's card and the view mode, as [FabStateLambda] decides.
     */
    val fabState: StateFlow<AdapterHolder> =
        combine(user.filterNotNull(), itemCount, mapAdViewVisible, tabPosition) { user, count, cardShown, mode ->
            FabStateLambda(this)(user, count, cardShown, mode) as AdapterHolder
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PickerViewModel)

    /** A row taken out of the list ([UndoableAd]) or put back at its place ([RestoredAd]) before the ads are read again. */
    private val pendingAds = MutableSharedFlow<AdsListState>(extraBufferCapacity = 1)

    /** The row taken out last, until its undo puts it back. */
    private var undoableAd: UndoableAd? = null

    /**
     * What the list shows once its ads are loaded (the screen's list state): each ad as a row with
     * the status flag of the list and the list's actions (mode 3: notes and collections on a saved
     * ad), under the name of the shown collection; and the rows taken out or put back meanwhile.
     */
    val listEvents = ScreenEvents(merge(
        adsRepository.state.filterIsInstance<LoadedState>().map { load ->
            AdsListState(
                currentCollection.value?.name,
                load.ads.map { app.summary.AdSummaryMapper.fromAdResponse(ad.data.model.AdResponse(it.ad, core.listFlag(listType), it.note), false, null) },
                entryPoint, true, config.isRenveLioFabEnabled(), 3, listType, true,
            )
        },
        pendingAds,
    ))

    /** The message that an ad was taken out of the list, whose action is its undo ([restoreAd]). */
    private val messages = MutableSharedFlow<AdsEmptyState>(extraBufferCapacity = 1)

    /** The messages of the list as the screen collects them. */
    val messageEvents = ScreenEvents(messages)

    /**
     * The title over the list: the open collection's name, with its delete button; with none open,
     * the saved ads list (list type 1) is titled with the count of its ads once they are read (its
     * title, which the list is padded by, stays laid out meanwhile).
     */
    val titleEvents = ScreenEvents(combine(currentCollection, itemCount) { collection, count ->
        when {
            collection != null -> CollectionTitle(collection.name.orEmpty(), false)
            listType == 1 && count >= 0 -> AllAdsTitle(count)
            else -> NoTitle
        }
    }.filter { it != NoTitle || listType != 1 })

    /** The title over the list was tapped: the sheet that picks a collection to show opens. */
    fun onCollectionTitleClick() {
        viewModelScope.launch(block = filterTypeBlock())
    }

    /** The chips step as the screen collects it. */
    val secondaryLoadEvents = ScreenEvents(collectorStep)

    /** The action button state as the screen collects it. */
    val tertiaryLoadEvents = ScreenEvents(fabState)

    /** The user state as the screen collects it. */
    val quinaryLoadEvents = ScreenEvents(userState)

    /** The progress view as the screen collects it: shown until the ads are read or fail. */
    val progressEvents = ScreenEvents(adsRepository.state.map { if (it is LoadedState || it is LoadFailedState) ProgressHidden else ProgressVisible })

    /**
     * The switches the list reads its features from.
     */
    val featureConfig: AppConfig
        get() = config

    /**
     * Filters the saved ads by the availability picked with [key].
     */
    fun selectAvailability(key: String) {
        savedStateHandle[KEY_AVAILABILITY] = AvailabilityModel(key)
    }

    /**
     * Keeps [collectionId] as the collection whose ads are shown, under "key_ads_collection"; null
     * shows all the saved ads.
     */
    fun onAdsCollectionSelected(collectionId: String?) {
        savedStateHandle[KEY_ADS_COLLECTION] = collectionId
    }

    /**
     * Opens the note of the ad of [adUiModel], starting from its current note; an item without an
     * ad opens nothing.
     */
    fun insertNote(adUiModel: AdUiModel) {
        val ad = adUiModel.ad ?: return
        navigate(InsertNoteAction(ad, adUiModel.note, entryPoint))
    }

    /**
     * The collection the list is narrowed to, as the list's handlers read it: an open collection
     * means the ads are handled from a personal collection.
     */
    val collectionsUseCase = OpenCollectionSource(currentCollection)

    /**
     * The name of the shown collection and whether it is empty, or null while all the saved ads
     * are shown.
     */
    val collectionInfoEventFlow: StateFlow<CollectionInfo?> =
        currentCollection
            .map { collection -> collection?.let { CollectionInfo(it.name.orEmpty(), it.adsNumber == 0) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Keeps [sortOrder], the key of the picked sort order, under "key_sort_order" and reads the ads
     * again in that order.
     */
    fun updateSortOrder(sortOrder: String?) {
        savedStateHandle[KEY_SORT_ORDER] = sortOrder
        fetchAds()
    }

    /**
     * The hide button of the ad of [adUiModel], at [position], was tapped on the hidden ads list
     * (list type 2): the ad is taken out of the hidden ads. Elsewhere the ads are read again, as
     * after the ad changed elsewhere (it was saved from a contact or visit screen), so the list
     * shows it as it is now.
     */
    fun fetchAd(adUiModel: AdUiModel, position: Int) {
        if (listType == 2) takeOut(adUiModel, position, 8) else fetchAds()
    }

    /**
     * The save button of the ad of [adUiModel], at [position], was tapped: on the saved ads list
     * (list type 1) a saved ad is taken out of the saved ads; elsewhere the ad's status is changed
     * in the collections sheet, which keeps or drops it from each of the user's collections. An
     * item without an ad opens nothing.
     */
    fun updateAdStatus(adUiModel: AdUiModel, position: Int) {
        val ad = adUiModel.ad ?: return
        if (listType == 1 && adUiModel.isStatusFlagSet()) takeOut(adUiModel, position, 4)
        else navigate(AddToCollectionAction(position, ad.remoteId, entryPoint))
    }

    /**
     * Takes the ad of [adUiModel], at [position], out of the list at once and out of the user's
     * ads of [flag] (4 saved, 8 hidden) on the device and the server; then the ads are read again
     * and a message tells so, offering the undo. An item without an ad is left as it is.
     */
    private fun takeOut(adUiModel: AdUiModel, position: Int, flag: Int) {
        val listing = adUiModel.ad ?: return
        val pending = UndoableAd(adUiModel, position, flag)
        undoableAd = pending
        pendingAds.tryEmit(WithPendingAd(pending))
        viewModelScope.launch {
            adsRepository.editStatus(ad.data.model.AdResponse(listing, flag, adUiModel.note), adUiModel.status and flag.inv())
            adsRepository.load()
            messages.tryEmit(VisibleMessageRes(if (flag == 8) it.mivenia.android.R.string.visible_message_message else it.mivenia.android.R.string.ad_removed_message))
        }
    }

    /**
     * The undo of the ad taken out last: it is put back at its place in the list and in the
     * user's ads again, on the device and the server.
     */
    fun restoreAd() {
        val pending = undoableAd ?: return
        undoableAd = null
        pendingAds.tryEmit(WithPendingAd(RestoredAd(pending.adPosition, pending.adUiModel)))
        viewModelScope.launch {
            adsRepository.editStatus(ad.data.model.AdResponse(pending.adUiModel.ad!!, pending.adStatusToUpdate, pending.adUiModel.note), pending.adUiModel.status)
            adsRepository.load()
        }
    }

    fun setAdsCollection(collection: AdsCollectionInfo?) {
        savedStateHandle[KEY_ADS_COLLECTION] = collection?.id
        currentCollection.value = collection
    }

    /**
     * Reads the saved ads again, as a retry after a failed load does.
     */
    fun fetchAds() {
        viewModelScope.launch { adsRepository.load() }
    }

    fun setMapVisibility(isVisible: Boolean) {
        mapAdViewVisible.value = isVisible
    }

    fun send(action: NavigationAction) {
        route = action
        sendRoute(action)
    }

    fun navigate(action: NavigationAction) {
        route = action
        sendRoute(action)
    }

    /**
     * The collections sheet opened over this list hands its state and taps to this view model of
     * the sheet (AdDetailFunctionReference case 18); the sheet itself uses its own view model.
     */
    lateinit var modifyCollections: ModifyUserCollectionsViewModel

    /** The collections sheet's state, as [ModifyUserCollectionsViewModel.uiState]. */
    val uiState: StateFlow<ModifyUserCollectionsUiState>
        get() = modifyCollections.uiState

    fun onCollectionSelected(collectionId: String, selected: Boolean) =
        modifyCollections.onCollectionSelected(collectionId, selected)

    fun onSaveClick() = modifyCollections.onSaveClick()

    /** The sheet's checked collections by id, as [ModifyUserCollectionsViewModel.collectionSelections]. */
    val collectionSelections: MutableStateFlow<Map<String, Boolean>>
        get() = modifyCollections.collectionSelections

    /** The user's collections, each with whether it holds the ad, as [ModifyUserCollectionsViewModel.adsFlow]. */
    val collections: StateFlow<List<saved.ads.CollectionAdCountContainsAd>>
        get() = modifyCollections.adsFlow

    /** Raised while the sheet's changes are saved, as [ModifyUserCollectionsViewModel.mutableLoading]. */
    val isSaving: MutableStateFlow<Boolean>
        get() = modifyCollections.mutableLoading

    init {
        // The ads are read as soon as the list exists, and again whenever their load is reset.
        viewModelScope.launch { observeAds() }
        // The collection picked under "key_ads_collection" is shown, its ads read again; none shows all the saved ads.
        viewModelScope.launch {
            savedStateHandle.getStateFlow<String?>(KEY_ADS_COLLECTION, null).collect { id ->
                val collections = id?.let { collectionsRepository?.fetchAllPages() }
                currentCollection.value = if (collections is app.usecase.Success) collections.value.firstOrNull { it.uuid == id }
                    ?.let { AdsCollectionInfo(it.uuid, it.name, null, 0) } else null
            }
        }
        viewModelScope.launch { observeCollections() }
    }

    private fun ViewMode?.toPickerUiState(): PickerUiState =
        if (this == ViewMode.MAP) PickerSelectionState(true) else PickerAlignment

    companion object {
        const val KEY_VIEW_MODE = "key_view_mode"
        const val KEY_AVAILABILITY = "key_availability"
        const val KEY_ADS_COLLECTION = "key_ads_collection"
        const val KEY_SORT_ORDER = "key_sort_order"
    }
}

/**
 * The ads list fragment's name for [AdsListViewModel].
 */
typealias AdsListViewModel2 = AdsListViewModel

/**
 * The load lambdas' name for the collector that renders the ads list fragment's state flows; the
 * kind picks the flow, as in [AdsListStateCollector].
 */
typealias FragmentEventCollector = AdsListStateCollector

/**
 * The collection a list is narrowed to, as [openCollection]; null while all the saved ads are
 * shown.
 */
class OpenCollectionSource(val openCollection: StateFlow<AdsCollectionInfo?>)

/**
 * A flow of the ads list view model that the list screen collects while it is started.
 */
class ScreenEvents<T>(val flow: Flow<T>)

/**
 * The position of the ad the saved ads list is scrolled to, kept in the screen's saved state
 * under "key_list_offset".
 */
class ListOffsetDelegate(private val savedStateHandle: SavedStateHandle) {

    /** The saved position; 0 before any was saved. */
    val listOffset: Int
        get() = savedStateHandle.get<Int>(KEY_LIST_OFFSET) ?: 0

    fun saveListOffset(adPosition: Int) {
        savedStateHandle[KEY_LIST_OFFSET] = adPosition
    }

    private companion object {
        const val KEY_LIST_OFFSET = "key_list_offset"
    }
}

/**
 * Writes [value] under [key] in the saved state, in the argument order the list screens use.
 */
fun SavedStateHandle.put(value: Any?, key: String) {
    this[key] = value
}

/**
 * The button that puts saved ads into collections belongs to the saved ads (favourites) feature, so
 * it is on whenever that feature is.
 */
fun AppConfig.isRenveLioFabEnabled(): Boolean = isFavoritesEnabled()
