/*
 * Acts as one callback type for AgencyDetailFragment, and kind picks what it does: handle back,
 * apply a chip filter, open the contact form or TelviRo, launch an ad interaction, or, for any
 * other kind, build the AgencyDetailViewModel. The factory branch reads the agency params from the
 * fragment arguments and builds an AgencyFiltersDelegate with its own coroutine scope, search
 * state flows and filters runtime. It fills the search state from a loaded Search, then takes
 * repositories, trackers and helpers from the injected components. Every branch returns Unit
 * except the factory branch, which returns the view model.
 */
package agency.detail

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.agency.model.AgencyDetailParams
import app.agency.model.AgencySearch
import ui.filters.ChipFilter
import app.contact.args.AdInfoHolder
import app.core.MultiPurposeHelper
import app.core.TaskWrapper
import app.delegate.AgencyFiltersDelegate
import app.delegate.BatchSizer
import app.delegate.RepositoryContext
import app.di.FeatureComponent
import app.di.ScreenComponent
import app.di.SettingsModule
import app.continuations.WrappedSuspendCollector2
import app.home.SwitchFlow
import app.repository.AgencyRepositoryHolder
import app.shared.TypedHelper
import app.util3.AppUtils
import com.google.android.gms.internal.measurement.z1_2
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The caller must pass the argument type the selected branch casts to, or the cast throws
 * ClassCastException.
 */
class AgencyDetailFunction1(
    val owner: AgencyDetailFragment,
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val self = owner

        return when (kind) {
            0 -> {
                // The callback is only cast, not used; the fragment's backPressedCallback decides
                // what back does.
                p1 as OnBackPressedCallback
                self.backPressedCallback.handleBack()
                Unit
            }
            1 -> {
                with(p1 as ChipFilter) {
                    // Launched in the fragment's lifecycleScope, so applying the chip is cancelled
                    // once that lifecycle is destroyed.
                    self.lifecycleScope.launch(block = ApplyChipFilterLambda(self, this))
                }
                Unit
            }
            // Kinds 2 and 3 both open the contact form; a null presenter makes this and kind 4 do
            // nothing.
            2, 3 -> {
                with(p1 as AdInfoHolder) {
                    self.presenter?.openContactForm(this)
                }
                Unit
            }
            4 -> {
                with(p1 as AdInfoHolder) {
                    self.presenter?.openTelviRo(this)
                }
                Unit
            }
            5 -> {
                with(p1 as AdInfoHolder) {
                    val viewModel = self.viewModel
                    // Runs in viewModelScope, so it outlives the fragment's lifecycle and ends
                    // only when the view model is cleared.
                    viewModel.viewModelScope.launch(block = AdInteractionLambda(viewModel, this))
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 5 builds the view model, and p1 must be a SettingsModule.
                val factory = p1 as SettingsModule
                // agency detail view model
                val agency = requireNotNull(
                    AppUtils.readParcelable(self.requireArguments(), "arg_agency", AgencyDetailParams::class.java)
                )
                // Both the parcelled params and their adInfo must be present, or requireNotNull
                // throws IllegalArgumentException before any dependency is built.
                requireNotNull(agency.adInfo)
                // Dependencies up to the delegate come from the filters factory's component; the
                // view model's own dependencies come from the SettingsModule component further
                // down.
                val filtersFactory = self.agencyFiltersFactory

                val component = filtersFactory.component
                val adRuntimeFactory = component.module.adRuntimeFactoryProvider.get()
                val module = component.module
                val filterRouteMapper = module.filterRouteMapperProvider.get()
                val featureComponent = component.secondProvider as FeatureComponent
                val repositoryContext = RepositoryContext(featureComponent.appModule.adRuntimeFactoryProvider.get(), BatchSizer(20))
                val appModule = featureComponent.appModule
                val helper = MultiPurposeHelper(appModule.provideSessionHelper(), appModule.provideClientReport(), BatchSizer(20), 6)
                val searchRuntimeFactory = module.searchRuntimeFactoryProvider.get()
                val filtersRuntimeFactory = module.filtersRuntimeFactoryProvider.get()
                val filtersDelegate = AgencyFiltersDelegate(0).also {
                    it.adRuntimeFactory = adRuntimeFactory
                    it.filterRouteMapper = filterRouteMapper
                    it.chipStateC = repositoryContext
                    it.chipStateD = helper
                    it.searchRuntimeFactory = searchRuntimeFactory
                    // SupervisorJob keeps one failing child from cancelling the delegate's other
                    // coroutines, and Main.immediate runs them on the main thread without
                    // re-posting when already there.
                    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                    it.sliderStateB = scope
                    val events = z1_2.J<Any?>()
                    it.sliderStateC = events
                    it.sliderStateD = bm.j0_2(events)
                    // current search, shared as a state flow in the delegate's own scope
                    val searchState = MutableStateFlow<AgencySearch?>(null)
                    // counterA holds the writable search; AgencyDetailListener replaces its value
                    // to change the sort order.
                    it.counterA = searchState
                    // stateIn in the delegate's scope turns the derived flow into a StateFlow that
                    // starts at null; AgencyDetailListener reads it back through counterB to
                    // compare orderField.
                    val searchFlow = bm.z_2(searchState, SearchFlowLambda(it)).stateIn(scope, bm.r0_2.a(2), null)
                    it.counterB = searchFlow

                    val wrapped = WrappedSuspendCollector2(searchFlow, 2)
                    it.counterC = SwitchFlow(wrapped, it, 9)
                    val filtersRuntime = filtersRuntimeFactory.create()
                    it.counterD = filtersRuntime
                    // A blank Search with an empty mutable filters map goes to loadSearch, and its
                    // fields are then read back to replace searchState's initial null.
                    val search = Search(filters = mutableMapOf<String, Any>())
                    filtersRuntime.loadSearch(search)

                    val filters = search.filters
                    val sortKey = search.sortKey
                    val sortDirection = search.sortDirection
                    val contract = search.contract
                    val category = search.category
                    searchState.value = AgencySearch(contract, category, filters, sortKey, sortDirection)
                }

                val viewModelComponent = factory.component
                val screenComponent = viewModelComponent.secondProvider as ScreenComponent
                val agencyRepository = AgencyRepositoryHolder(screenComponent.appModule.agencyServiceProvider.get())
                val screenModule = screenComponent.appModule
                val taskWrapper = TaskWrapper(screenModule.agencyServiceProvider.get(), screenModule.adRuntimeProvider.get())
                val languageHelper = MultiPurposeHelper(
                    screenModule.provideLanguageRepository(),
                    TypedHelper(screenModule.provideRepository(), screenModule.trackingProvider.get()),
                    screenModule.provideRepository(), 26
                )
                val viewModelModule = viewModelComponent.module
                val searchLoaderFactory = viewModelModule.searchRuntimeFactoryProvider.get()
                val agencyTracker = viewModelModule.agencyTrackerProvider.get()
                val reportWrapper = TaskWrapper(screenModule.trackingProvider.get(), screenModule.provideClientReport())
                // The value of this last expression is the branch result, so the invoker receives
                // the new view model.
                AgencyDetailViewModel(
                    agencyRepository, taskWrapper, languageHelper, searchLoaderFactory, filtersDelegate,
                    agencyTracker, reportWrapper, agency, BatchSizer(20)
                )
            }
        }
    }
}
