/*
 * Routes every callback of a SearchEditSheet through one invoke, picking the behaviour by
 * caseIndex, so each switch, button and the view model factory can be one Function1 class. The
 * toggle cases change the view model's currentSearch in place. They then build a fresh
 * UpdateSearchStateModel that takes its name, switch, zone and filter fields from that search. It
 * keeps the existing error flags unless the case recomputes them, and is passed to
 * savedStateHandle.d with the key NEW_SEARCH. Case 1 reads the sheet's arguments and assembles an
 * UpdateSearchViewModel. The remaining cases post a fragment result under request key 2 or 3 and
 * then dismiss the sheet.
 */
package app.actions

import app.search8.SearchRadiusUseCase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b
import androidx.lifecycle.d
import app.analytics2.EntryPoint
import app.core.DataHolder
import app.core.SearchAlertsWriter
import app.delegate.BatchSizer
import app.filter.PackageFlags
import app.helpers.AesCrypto
import app.search4.SearchEmailAlertsEditedEvent
import app.search4.SearchEntrySource
import app.search4.SearchPushAlertsEditedEvent
import app.usecase.AppServiceLocator
import app.util3.AppUtils
import app.wrapper.TargetWrapper
import channels.ChannelFactory
import channels.createSearchLoader
import channels.createSearchSource
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.firebase.messaging.x_2
import k.ActivityViewModelHolder
import k.TaggedDispatcher
import fragments.FragmentResultHelper
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable
import json.JsonProvider
import remote.RemoteSearchSource
import resources.ResourceProvider
import results.ResultHelper
import results.create
import search2.ModeEnum
import sensor.BundleUtils
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.p
import it.mivenia.android.presentation.m

/**
 * Cases 0 to 8 are handled one by one. Any other caseIndex, negative ones included, behaves like
 * case 6.
 */
class SearchUpdateHandler(
    private val owner: SearchEditSheet,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * The arg must be a Boolean for cases 0 and 2 to 5, and a SavedStateHandle for case 1; any
     * other type throws ClassCastException. The button cases ignore it.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            val enabled = arg as Boolean
            val viewModel = owner.viewModel
            val search = viewModel.currentSearch
            // The search is changed before the state is built, because the state's default fields
            // read the search at construction time.
            search.isActiveSearchEnabled = enabled
            val state = viewModel.newSearchState
            val hasSearchNameError = state.value.hasSearchNameError
            val hasImmediateAlertsError = state.value.hasImmediateAlertsError
            val hasDailyAlertsError = state.value.hasDailyAlertsError
            // Only the three error flags are passed in. Name, switches, orderField and
            // filtersHashCode come from the already changed search through the constructor
            // defaults.
            val newState = UpdateSearchStateModel(
                search = search,
                hasSearchNameError = hasSearchNameError,
                hasImmediateAlertsError = hasImmediateAlertsError,
                hasDailyAlertsError = hasDailyAlertsError
            )
            // Cases 2 to 5 pass their rebuilt state to d under the same NEW_SEARCH key.
            viewModel.savedStateHandle.d(newState, "NEW_SEARCH")
            Unit
        }

        1 -> {
            // Here the arg is the handle for the view model being created, and this case returns
            // the new UpdateSearchViewModel as the value of invoke.
            val savedStateHandle = arg as SavedStateHandle
            val bundle = owner.requireArguments()
            // This single BatchSizer instance is handed to many of the dependencies built below.
            val batchSizer = BatchSizer(20)
            val parcelable: Parcelable? =
                AppUtils.readParcelable(
                    bundle,
                    "extra_saved_search_args",
                    Search::class.java
                )
            // The saved and new searches are both required. A missing argument makes the !! throw
            // NullPointerException.
            val search = parcelable!! as Search
            val parcelable1: Parcelable? =
                AppUtils.readParcelable(
                    bundle,
                    "extra_new_search_args",
                    Search::class.java
                )
            val search1 = parcelable1!! as Search
            // When the argument is absent, the result count defaults to Int.MAX_VALUE, and the
            // area surface below defaults to Long.MAX_VALUE.
            val totalResults =
                bundle.getInt(
                    "extra_total_results_args",
                    Int.MAX_VALUE
                )
            val searchAreaSurface =
                bundle.getLong(
                    "extra_search_area_surface_args",
                    Long.MAX_VALUE
                )
            val parcelable2: Parcelable? =
                AppUtils.readParcelable(
                    bundle,
                    "extra_entry_point_args",
                    EntryPoint::class.java
                )
            val entryPoint = parcelable2!! as EntryPoint
            val context = owner.requireContext()
            val searchSource =
                ChannelFactory.createSearchSource(context, batchSizer)
            val resultHelper =
                ResultHelper.create(context, null)
            val searchLoader =
                ChannelFactory.createSearchLoader(
                    context
                )
            val arguments = owner.requireArguments()
            val serializable: Serializable?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                serializable =
                    PackageFlags.readDialogTrigger(
                        arguments
                    )
            } else {
                val serializable2: Serializable? =
                    arguments.getSerializable("extra_update_dialog_trigger_args")
                serializable =
                    if (serializable2 is SearchEntrySource) serializable2 else null
            }
            // Either path can give null, for example a value of another type before API 34. Null
            // throws IllegalArgumentException with this message.
            requireNotNull(serializable) { "Required value was null." }
            val entrySource = serializable as SearchEntrySource
            val appConfig = AppServiceLocator.config
            val appFlags = AppServiceLocator.appFlags
            // The new search is passed on as the result of its copy(), and that result must be
            // non-null.
            val newSearch = search1.copy()!!
            val string = bundle.getString("extra_listings_ids_args")
            // An absent listings-ids argument becomes an empty string, not null.
            val listingsIds =
                if (string == null) "" else string
            val updateSearchViewModelArgs =
                UpdateSearchViewModelArgs(
                    savedSearch = search,
                    newSearch = newSearch,
                    totalResults = totalResults,
                    searchAreaSurface = searchAreaSurface,
                    showSaveDialogTrigger = entrySource,
                    joinedListingsIds = listingsIds,
                    entryPoint = entryPoint
                )
            val taggedDispatcher = TaggedDispatcher(searchSource, 24)
            val adRepository =
                s1_2.n(
                    context,
                    batchSizer
                )
            val adDataHolder = DataHolder(adRepository, resultHelper)
            val aesCrypto = AesCrypto(searchSource, batchSizer)
            val viewModelHolder = ActivityViewModelHolder(searchSource, batchSizer)
            val alertsSource =
                ChannelFactory.createAlertsSource(context, batchSizer)
            val alertsRepository = s1_2.n(context, batchSizer)
            val settings =
                ChannelFactory.createSettings(context)
            val store =
                AppUtils.createStore(context, AppServiceLocator.config.storeName())
            val measurement = s1_2.m(context)
            val searchParams =
                s1_2.p(
                    context
                ).a()
            val searchContext =
                x_2(
                    store,
                    searchParams,
                    alertsRepository,
                    settings,
                    measurement,
                    batchSizer
                )
            val alertsProvider = t1_2.u()
            // initializeApp runs before TargetWrapper and SearchRadiusUseCase are built.
            AppServiceLocator.initializeApp()
            val targetWrapper = TargetWrapper(batchSizer)
            val searchRadiusUseCase =
                SearchRadiusUseCase(
                    alertsSource,
                    resultHelper,
                    searchContext,
                    alertsProvider,
                    targetWrapper,
                    batchSizer
                )
            val clientReport = a_2(searchSource, batchSizer)
            val searchSettings = ChannelFactory.createSettings(context)
            val gson = JsonProvider.gson
            val searchDataHolder = DataHolder(searchSource, searchSettings, gson, batchSizer)
            val flags = AppServiceLocator.appFlags
            // initializeAlerts runs after appFlags is read but before its delegate is cast to c_2.
            // That cast, and the later ones, throw ClassCastException if the delegate is of
            // another type.
            AppServiceLocator.initializeAlerts()
            val flagsHolder = flags.delegate as c_2
            val alertsContext = x_2(flagsHolder, resultHelper, entrySource, emptySet<Any>(), batchSizer)
            val resourceProvider = ResourceProvider(context)
            val remoteSearchSource = RemoteSearchSource(
                AppServiceLocator.config,
                AppServiceLocator.appFlags.delegate as c_2,
                batchSizer
            )
            val alertsWriter = SearchAlertsWriter(
                resultHelper,
                AppServiceLocator.appFlags.delegate as c_2,
                batchSizer
            )
            // This expression is the value of case 1, so invoke returns the view model.
            UpdateSearchViewModel(
                appConfig,
                appFlags.delegate as c_2,
                searchLoader,
                clientReport,
                searchDataHolder,
                taggedDispatcher,
                adDataHolder,
                aesCrypto,
                viewModelHolder,
                alertsContext,
                searchRadiusUseCase,
                savedStateHandle,
                resourceProvider,
                remoteSearchSource,
                alertsWriter,
                updateSearchViewModelArgs
            )
        }

        2 -> {
            val booleanValue = arg as Boolean
            val viewModel = owner.viewModel
            val event = SearchEmailAlertsEditedEvent.INSTANCE
            // The email-edited event is posted on every call, whatever the new value, and before
            // the search changes.
            viewModel.eventBus.post(event)
            val search = viewModel.currentSearch
            search.isEmailEnabled = booleanValue
            val state = viewModel.newSearchState
            val hasSearchNameError = state.value.hasSearchNameError
            val hasImmediateAlertsError = state.value.hasImmediateAlertsError
            val hasDailyAlertsError = state.value.hasDailyAlertsError
            val newState = UpdateSearchStateModel(
                search = search,
                hasSearchNameError = hasSearchNameError,
                hasImmediateAlertsError = hasImmediateAlertsError,
                hasDailyAlertsError = hasDailyAlertsError
            )
            viewModel.savedStateHandle.d(newState, "NEW_SEARCH")
            Unit
        }

        3 -> {
            val booleanValue = arg as Boolean
            val viewModel = owner.viewModel
            val event = SearchPushAlertsEditedEvent.INSTANCE
            // The push-edited event is posted on every call, whatever the new value, and before
            // the search changes.
            viewModel.eventBus.post(event)
            val search = viewModel.currentSearch
            search.isPushEnabled = booleanValue
            val state = viewModel.newSearchState
            val hasSearchNameError = state.value.hasSearchNameError
            val hasImmediateAlertsError = state.value.hasImmediateAlertsError
            val hasDailyAlertsError = state.value.hasDailyAlertsError
            val newState = UpdateSearchStateModel(
                search = search,
                hasSearchNameError = hasSearchNameError,
                hasImmediateAlertsError = hasImmediateAlertsError,
                hasDailyAlertsError = hasDailyAlertsError
            )
            viewModel.savedStateHandle.d(newState, "NEW_SEARCH")
            Unit
        }

        4 -> {
            val booleanValue = arg as Boolean
            val section = owner.alertsSection
            val viewModel = owner.viewModel
            val config =
                viewModel.remoteConfigFlags.alertsConfig()
            val savedStateHandle = viewModel.savedStateHandle
            // The count is read from the handle and must be present; null makes the !! below
            // throw.
            val searchesCount =
                savedStateHandle.b(
                    "IMMEDIATE_ALERTS_SEARCHES_COUNT"
                ) as Int?
            // Immediate alerts fit only below both the searches and the results limits
            val canEnable: Boolean
            // Example: with maxSearches 3, a count of 3 gives false without reading totalResults.
            // With a count of 2 and maxResults 500, 499 results allow it and 500 refuse it. Null
            // totalResults throws.
            if (searchesCount!! < config.realTime.maxSearches) {
                val totalResults = viewModel.totalResults
                canEnable = totalResults!! < config.realTime.maxResults
            } else {
                canEnable = false
            }
            // The immediate error is raised only by a refused attempt to turn immediate alerts on;
            // turning them off never raises it.
            val hasImmediateAlertsError = !canEnable && booleanValue
            val state = viewModel.newSearchState
            // A refused enable clears the daily error, so at most one alert error shows; otherwise
            // the daily error is carried over.
            val hasDailyAlertsError = !(!canEnable && booleanValue) && state.value.hasDailyAlertsError
            val search = viewModel.currentSearch
            // Immediate and daily alerts stay exclusive: an allowed enable turns daily off, while
            // turning off or a refused enable only leaves immediate off.
            if (!booleanValue) {
                search.isImmediatePushEnabled = false
            } else if (canEnable) {
                search.isImmediatePushEnabled = true
                search.isDailyPushEnabled = false
            } else {
                search.isImmediatePushEnabled = false
            }
            val hasSearchNameError = state.value.hasSearchNameError
            val newState = UpdateSearchStateModel(
                search = search,
                hasSearchNameError = hasSearchNameError,
                hasImmediateAlertsError = hasImmediateAlertsError,
                hasDailyAlertsError = hasDailyAlertsError
            )
            savedStateHandle.d(newState, "NEW_SEARCH")
            // The switch is set from the search held in the state rather than from booleanValue,
            // so it follows what the search ended up with.
            section.setImmediatePushNotificationsChecked(state.value.search.isImmediatePushEnabled)
        }

        5 -> {
            val booleanValue = arg as Boolean
            val section = owner.alertsSection
            val viewModel = owner.viewModel
            val config =
                viewModel.remoteConfigFlags.alertsConfig()
            // Example: with daily maxResults 1000, 1000 results refuse daily alerts and 999 allow
            // them. totalResults must not be null.
            val totalResults = viewModel.totalResults
            // Daily alerts fit only below the results limit
            val canEnable: Boolean = totalResults!! < config.daily.maxResults
            val state = viewModel.newSearchState
            // A refused daily enable clears the immediate error; otherwise the immediate error is
            // carried over.
            val hasImmediateAlertsError = !(!canEnable && booleanValue) && state.value.hasImmediateAlertsError
            val hasDailyAlertsError = !canEnable && booleanValue
            val search = viewModel.currentSearch
            // An allowed enable turns immediate alerts off, which keeps the two exclusive; turning
            // off or a refused enable only clears daily.
            if (!booleanValue) {
                search.isDailyPushEnabled = false
            } else if (canEnable) {
                search.isImmediatePushEnabled = false
                search.isDailyPushEnabled = true
            } else {
                search.isDailyPushEnabled = false
            }
            val hasSearchNameError = state.value.hasSearchNameError
            val newState = UpdateSearchStateModel(
                search = search,
                hasSearchNameError = hasSearchNameError,
                hasImmediateAlertsError = hasImmediateAlertsError,
                hasDailyAlertsError = hasDailyAlertsError
            )
            viewModel.savedStateHandle.d(newState, "NEW_SEARCH")
            // As in case 4, the switch follows the search in the state, not the requested value.
            section.setDailyPushNotificationsChecked(state.value.search.isDailyPushEnabled)
        }

        6 -> {
            // The result under request key 2 carries the UpdateSearch entry point and the
            // ImmediateAlert mode.
            val pairs = arrayOf(
                Pair(
                    "extra_search_entry_point_args",
                    EntryPoint.UpdateSearch
                ),
                Pair(
                    "extra_search_searches_filter_args",
                    ModeEnum.ImmediateAlert
                )
            )
            val bundle =
                BundleUtils.bundleOf(
                    *pairs
                )
            // The result is set before the sheet is dismissed.
            FragmentResultHelper.setResult(bundle, owner, "2")
            owner.dismiss()
        }

        7 -> {
            // Cases 7 and 8 both post an empty bundle under request key 3, then dismiss.
            val bundle = Bundle()
            FragmentResultHelper.setResult(bundle, owner, "3")
            owner.dismiss()
        }

        8 -> {
            val bundle = Bundle()
            FragmentResultHelper.setResult(bundle, owner, "3")
            owner.dismiss()
        }

        else -> {
            // This branch gives the same result as case 6 for any caseIndex not matched above.
            val pairs = arrayOf(
                Pair(
                    "extra_search_entry_point_args",
                    EntryPoint.UpdateSearch
                ),
                Pair(
                    "extra_search_searches_filter_args",
                    ModeEnum.ImmediateAlert
                )
            )
            val bundle =
                BundleUtils.bundleOf(
                    *pairs
                )
            FragmentResultHelper.setResult(
                bundle,
                owner, "2"
            )
            owner.dismiss()
        }
    }
}
