/*
 * Dispatches one-argument callbacks for the ads list fragment, chosen by the callbackType given at
 * construction. Type 0 is the view model factory: it casts its argument to a SavedStateHandle,
 * builds each repository, controller and helper from the fragment's context and arguments, and
 * returns a new AdsListViewModel that already observes the user info flow. Types 1 to 5 pass an ad
 * action, a chosen ad or a filter chip to the presenter or view model. Type 6 fills in the
 * delete-collection dialog, and any other type reloads the ads. Only type 0 returns a value; the
 * rest return Unit.
 */
package ads.list

import android.view.View
import androidx.lifecycle.SavedStateHandle

import actions.AdActionArgs
import app.usecase.AppServiceLocator
import app.di.AppComponent2
import components.GeneratedComponentOwner
import it.mivenia.android.R
import ui.filters.ChipFilter
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.firebase.messaging.x_2
import core.provideAdsRepository
import core.provideCollectionsRepository
import core.provideSearchRepository
import core.provideUserRepository
import delegates.AdsListDelegate
import di.Factory
import di.Mapper
import ad.detail.AdDetailClickListener
import display.DisplayHelper
import formatting.Formatter
import json.JsonProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import listing.AdsDataSource
import listing.SelectionState
import preferences.SearchPreferences
import providers.provideLocalStore
import providers.provideReportStore
import rendering.AdsListRenderer
import resources.ResourceProvider
import savedsearch.SearchUseCase
import search.provideFilterRepository
import search.provideSearchController
import settings.buildSettings
import settings.defaultSettings
import tracking.provideAnalyticsSender
import ui.dialog.DialogBuilder
import wiring.Combiner
import wiring.Composite
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.l
import it.mivenia.android.presentation.s

class AdsListFunction(
    private val fragment: AdsListFragment,
    private val callbackType: Int
): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (callbackType) {
            0 -> {
                // Builds the view model of the fragment with all of its dependencies
                val savedStateHandle = p1 as SavedStateHandle
                // requireContext throws if the fragment is not attached, so the factory works only
                // while it is attached.
                val context = fragment.requireContext()
                val appFlagsProvider = AppServiceLocator.provider.appFlagsProvider
                val factory = Factory(20)
                // The application context is used when there is one, else the fragment's own
                // context.
                val resourceProvider = ResourceProvider(context.applicationContext ?: context)
                val remoteRepository = s1_2.n(context, factory)
                val localRepository = T1_2.s(context)
                val userRepository = provideUserRepository(context)
                val dataSource = AdsDataSource(s1_2.l(context))
                val filterRepository = provideFilterRepository(context, null)
                // The lambda reads the collection key from the saved state each time it is called,
                // so a value stored there later is still seen; the delegate's repository below is
                // built without it.
                val adsRepository = provideAdsRepository(context, fragment.args.listType) { savedStateHandle.get<String>("key_ads_collection") }
                val selectionState = SelectionState()
                val args = fragment.args
                val searchController = provideSearchController(
                    provideReportStore(context),
                    ResourceProvider(context.applicationContext ?: context),
                    AppServiceLocator.config,
                    provideSearchRepository(context, factory),
                    false
                )
                val config = AppServiceLocator.config
                val combiner = Combiner(dataSource, factory)
                val mapper = Mapper(dataSource, factory)
                val formatterFactory = Factory(Formatter(5), 1)
                val collectionsRepository = provideCollectionsRepository(context)
                val settings = buildSettings(defaultSettings())
                val displayHelper = DisplayHelper(resourceProvider, localRepository)
                val composite = Composite(settings, displayHelper, resourceProvider, 26)
                val delegateAdsRepository = provideAdsRepository(context, fragment.args.listType)
                val analyticsSender = provideAnalyticsSender(context)
                val entryPoint = args.entryPoint
                val itemsProvider = Composite(selectionState, entryPoint, analyticsSender, 23)
                // The delegate is filled field by field; its items start empty and its state
                // starts at IdleState.
                val delegate = AdsListDelegate()
                delegate.searchController = searchController
                delegate.repository = remoteRepository
                delegate.adsRepository = delegateAdsRepository
                delegate.itemsProvider = itemsProvider
                delegate.items = emptyList()
                val stateFlow = MutableStateFlow(IdleState)
                delegate.mutableState = stateFlow
                // state is a read-only view of the same flow, so values written through
                // mutableState are what readers of state see.
                delegate.state = stateFlow.asStateFlow()
                val gsonMapper = Mapper(JsonProvider.gson)
                val messagingHandler = x_2(remoteRepository, localRepository, adsRepository, gsonMapper, factory)
                val reportCombiner = Combiner(provideReportStore(context), remoteRepository)
                val localStore = provideLocalStore(context)
                val searchUseCase = SearchUseCase(
                    AppServiceLocator.config,
                    appFlagsProvider,
                    userRepository,
                    dataSource,
                    filterRepository,
                    SearchPreferences(),
                    factory
                )
                val renderer = AdsListRenderer(context, selectionState, false)
                // The view model starts observing the user info flow before the caller gets it;
                // the two casts throw if the application does not expose that generated component.
                return AdsListViewModel(
                    savedStateHandle,
                    config,
                    args.listType,
                    combiner,
                    mapper,
                    formatterFactory,
                    collectionsRepository,
                    adsRepository,
                    composite,
                    delegate,
                    messagingHandler,
                    searchController,
                    searchUseCase,
                    entryPoint,
                    reportCombiner,
                    localStore,
                    renderer
                ).also { it.observeUser(((AppServiceLocator.application() as GeneratedComponentOwner).generatedComponent() as AppComponent2).provideFeatureRouter().userInfoFlow) }
            }
            1 -> {
                val output = p1 as AdActionArgs
                // With no presenter the click does nothing; the same holds for the other presenter
                // calls below.
                fragment.presenter?.onWebsiteClick(output)
            }
            2 -> {
                val output = p1 as AdActionArgs
                fragment.presenter?.onWebsiteClick(output)
            }
            3 -> {
                val output = p1 as AdActionArgs
                fragment.presenter?.onEmailClick(output)
            }
            4 -> {
                val selectedAd = p1 as AdActionArgs

                // The view model records this ad as the loaded one.
                fragment.viewModel.setLoadedAd(selectedAd = selectedAd)
            }
            5 -> {
                val chipFilter = p1 as ChipFilter
                fragment.viewModel.onFilterChipClick(chipFilter)
            }
            6 -> {
                val dialogBuilder = p1 as DialogBuilder
                // The message names the collection whose info the view model last emitted; if none
                // was emitted, the name argument is null.
                val message = fragment.getString(
                    R.string.delete_collection_message,
                    fragment.viewModel.collectionInfoEventFlow.value?.collectionName
                )
                dialogBuilder.setMessage(message)
                dialogBuilder.setTitle(R.string.delete_collection_title)
                // Removal is wired only to the positive button, through AdDetailClickListener.
                dialogBuilder.setPositiveButton(R.string.remove, AdDetailClickListener(fragment, 2))
                // Cancel gets no listener of its own.
                dialogBuilder.setNegativeButton(R.string.cancel, null)
            }
            else -> {
                p1 as View
                // Any type above 6 or below 0 ends here: the argument must be a View, which is
                // then unused, and the ads are read again.
                fragment.viewModel.fetchAds()
            }
        }
        return Unit
    }
}
