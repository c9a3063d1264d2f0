/*
 * Builds view models or handles a callback, using one function object whose branch is chosen by
 * the fixed caseIndex, with target as the captured receiver and value as the argument passed to
 * invoke. Cases 0, 3, 4 and 6 read the target fragment's or activity's arguments and service
 * providers and return a new TelviRoViewModel, MetroSearchViewModel, ProfileViewModel or
 * LoginViewModel. Cases 1, 2 and 5 act on value and return Unit. Any other index returns the
 * result of RemoveFromCustomAttributeArrayStep.a. The only shared state is the two constructor
 * fields, and a target or value of the wrong type for the chosen case throws ClassCastException.
 */
package telviro

import agency.detail.AgencyDetailViewModel
import agency.detail.LoadFilteredLambda
import agency.detail.LoadPageLambda
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.d
import api.ApiFactory
import app.search9.ChannelFactory
import app.util3.AppUtils
import app.delegate.BatchSizer
import app.geo.CursorUtils
import app.locality.metro.MetroSearchArgs
import app.locality.metro.MetroSearchViewModel
import app.locality.metro.MetroSelectFragment
import app.mapping.MetroLinesMapper
import app.metro.MetroMapper
import app.recent.RecentLocalityStore
import app.search.SearchDependencies
import app.source.MetroDataSource
import app.support.ResultHelper
import app.usecase.AppServiceLocator
import app.utils.ContextUtils
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.actions.brazeactions.steps.a
import it.mivenia.android.R
import it.mivenia.android.presentation.s
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import contact.ContactArguments
import engine.BookingEngine
import geo.metro.SubwayLinesApi
import io.sentry.clientreport.a_2
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import it.mivenia.android.profile.login.LoginActivity
import kotlinx.coroutines.launch
import app.login3.LoginViewModel
import paging.PageRequest
import paging.PagingEvent
import profile.webview.ProfileViewModel
import sensor.BundleUtils
import session.ContextHelper

/**
 * Groups several factory and callback lambdas in one class; [caseIndex] selects the one to run.
 */
class BranchedFunction1(
    val target: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The result is a new view model, Unit, or whatever the last branch returns, so callers must
     * cast it to the type their case produces.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val fragment = target as TelviRoFragment
                val context = fragment.requireContext()
                val arguments = fragment.arguments
                // A missing arguments bundle and a bundle without "contact_args" both end in the
                // same IllegalArgumentException below.
                val contactArguments = if (arguments != null)
                    AppUtils.readParcelable(arguments, "contact_args", ContactArguments::class.java) else null
                if (contactArguments == null) {
                    throw IllegalArgumentException("Invalid contact arguments")
                }
                // A contact argument without an agency id fails with its own message, before any
                // dependency is built.
                val agencyId = contactArguments.agencyId ?: throw IllegalArgumentException("Invalid agency Id")
                // The span count is stored on the fragment and also read back at the next steps to
                // pass to the view model, so both use the same value: 4 on large screens, 2
                // otherwise.
                fragment.timeSlotSpanCount = if (ContextUtils.isLargeScreen(context)) 4 else 2
                val errorMessage = fragment.getString(R.string.booking_error_message)
                val spanCount = fragment.timeSlotSpanCount
                val repository = CursorUtils.createRemoteRepository(context, BatchSizer(20))
                val bookingEngine = BookingEngine(repository)
                TelviRoViewModel(agencyId, errorMessage, contactArguments, bookingEngine, spanCount)
            }
            1 -> {
                val event = value as PagingEvent
                // Only PageRequest events start a load; any other PagingEvent is ignored and still
                // returns Unit.
                if (event is PageRequest) {
                    val ordinal = event.source.ordinal
                    val viewModel = target as AgencyDetailViewModel
                    val page = event.page
                    // Source ordinal 0 launches the filtered load with false as its flag, ordinal
                    // 1 launches the plain page load, and any other ordinal throws
                    // NoWhenBranchMatchedException. Both loads run in viewModelScope, so they are
                    // cancelled when the view model is cleared.
                    when (ordinal) {
                        0 -> viewModel.viewModelScope.launch(block = LoadFilteredLambda(viewModel, page, false))
                        1 -> viewModel.viewModelScope.launch(block = LoadPageLambda(viewModel, page))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                list.addAll(target as List<Any?>)
                Unit
            }
            3 -> {
                val fragment = target as MetroSelectFragment
                val context = fragment.requireContext()
                val geoRepository = AppServiceLocator.provideGeoRepository(context)
                val localityStore = t1_2.r(context)
                val locationArguments = fragment.arguments
                // Each arguments read is guarded, so a fragment without arguments gets a null
                // location and a null suggestion instead of failing.
                val location = if (locationArguments != null)
                    AppUtils.readParcelable(locationArguments, "location_args", Location::class.java) else null
                val suggestionArguments = fragment.arguments
                val suggestion = if (suggestionArguments != null)
                    AppUtils.readParcelable(
                        suggestionArguments, "locality_suggestion",
                        LocalitySearchSuggestion::class.java
                    ) else null
                // The four flags fall back to the same defaults whether the key or the whole
                // bundle is missing: only-metro-search and new-search default to true, edit-search
                // and search-input to false.
                val isOnlyMetroSearch = fragment.arguments?.getBoolean("IS_ONLY_METRO_SEARCH", true) ?: true
                val isNewSearch = fragment.arguments?.getBoolean("is_new_search_args", true) ?: true
                val isFromEditSearch = fragment.arguments?.getBoolean("is_from_edit_search", false) ?: false
                val isFromSearchInput = fragment.arguments?.getBoolean("is_from_search_input", false) ?: false
                // MetroSearchArgs takes isNewSearch before isOnlyMetroSearch, the reverse of the
                // order they are read above.
                val args = MetroSearchArgs(
                    location, suggestion, isNewSearch, isOnlyMetroSearch, isFromEditSearch,
                    isFromSearchInput
                )
                val searchRepository = t1_2.t(context)
                val searchPreferences = t1_2.s(context)
                val searchDependencies = SearchDependencies(21, searchRepository, searchPreferences)
                val subwayLinesApi = ApiFactory.create(SubwayLinesApi::class.java, "create(...)") as SubwayLinesApi
                // The created SubwayLinesApi is passed to a_2, and that result is passed to a_2
                // again before the data source receives it.
                val apiHandler = a_2(subwayLinesApi)
                val delegatingHandler = a_2(apiHandler)
                val linesMapper = MetroLinesMapper(23)
                val metroDataSource = MetroDataSource(22, delegatingHandler, linesMapper)
                // The same localityStore instance goes both into RecentLocalityStore and directly
                // into the view model, so both share it.
                val recentLocalityStore = RecentLocalityStore(localityStore)
                val metroMapper = MetroMapper(context)
                val contextHelper = ContextHelper(context)
                MetroSearchViewModel(
                    geoRepository, searchRepository, searchDependencies, metroDataSource,
                    recentLocalityStore, localityStore, metroMapper, args, contextHelper
                )
            }
            4 -> {
                val activity = target as WebViewProfileActivity
                val userManager = BundleUtils.provideUserManager(activity)
                // One BatchSizer instance is shared by the profile repository and the channel
                // created for the web view configuration.
                val batchSizer = BatchSizer(20)
                val tracker = T1_2.s(activity)
                val contentResolver = activity.contentResolver
                val profileRepository = BundleUtils.provideProfileRepository(
                    userManager, contentResolver, BundleUtils.provideAccountRepository(activity),
                    BundleUtils.provideAuthRepository(activity), s1_2.o(activity),
                    AppServiceLocator.provideMisspellingProtectionUseCase(),
                    BundleUtils.provideSearchFlowLauncher(activity), tracker, batchSizer
                )
                val webViewConfig = ResultHelper.createSamplingTransport(
                    BundleUtils.provideRemoteConfigRepository(activity), BundleUtils.provideUserManager(activity),
                    AppServiceLocator.provideAppConfig(), ChannelFactory.create(activity, batchSizer), false
                )
                ProfileViewModel(profileRepository, userManager, webViewConfig)
            }
            5 -> {
                // A null ad and a view whose mapRenderer is null both leave the map untouched.
                val ad = value as Ad?
                if (ad != null) {
                    (target as AdMapSectionView).mapRenderer?.render(ad)
                }
                Unit
            }
            6 -> {
                val savedStateHandle = value as SavedStateHandle
                val activity = target as LoginActivity
                // The activity's entry point is passed to the handle's d with the key
                // ENTRY_POINT_KEY before the same handle is given to LoginViewModel.
                savedStateHandle.d(activity.entryPoint, "ENTRY_POINT_KEY")
                val loginRepository = BundleUtils.provideLoginRepository(activity)
                val loginTracker = ResultHelper.provideLoginTracker(activity)
                val contextHelper = ContextHelper(activity)
                val appConfig = AppServiceLocator.provideAppConfig()
                LoginViewModel(loginRepository, loginTracker, activity, contextHelper, appConfig, savedStateHandle)
            }
            else -> RemoveFromCustomAttributeArrayStep.a(target as StepData, value as BrazeUser)
        }
    }
}
