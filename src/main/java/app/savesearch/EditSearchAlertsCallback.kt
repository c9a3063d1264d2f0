/*
 * A callable that the save-search bottom sheet uses for several actions, with the integer kind
 * fixed at construction choosing which branch every invoke runs against that fragment. The toggle
 * kinds (0, 1, 2, 4 and 5) change fields on the view model's search object. They then pass a new
 * SaveSearchStateModel, keyed "SEARCH", to savedStateHandle.d, carrying over the area label and
 * any eligibility flags they do not recompute. Kind 3 builds and returns a SaveSearchViewModel
 * from the given SavedStateHandle and the fragment arguments. All other kinds post a fragment
 * result and then dismiss the sheet.
 */
package app.savesearch

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.d
import app.delegate.BatchSizer
import app.filter.PackageFlags
import sensor.BundleUtils
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.firebase.messaging.x_2
import components.ResultHelper
import app.helpers.AesCrypto
import app.analytics2.EntryPoint
import factories.ChannelFactory
import fragmentresult.FragmentResultHelper
import k.ActivityViewModelHolder
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.search.data.entity.Search
import json.JsonFactory
import app.usecase.AppServiceLocator
import app.galsatro.AppMapAdapter
import app.core.DataHolder
import app.core.FilterCheckRepositories
import app.search4.SearchEmailAlertsEditedEvent
import app.search4.SearchEntrySource
import app.search4.SearchPushAlertsEditedEvent
import search2.ModeEnum
import app.wrapper.TargetWrapper
import app.search8.SearchRadiusUseCase
import app.login2.UserManager
import app.util3.AppUtils
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.p
import it.mivenia.android.presentation.m

/**
 * The param passed to invoke must match the kind: a Boolean for 0, 1, 2, 4 and 5, a
 * SavedStateHandle for 3, and it is ignored for every other value. A wrong type fails with
 * ClassCastException at the cast.
 */
class EditSearchAlertsCallback(
    private val fragment: SaveSearchBottomSheet,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Runs inside with(fragment), so viewModel, alertsCardBody, requireContext, requireArguments
     * and dismiss all resolve to the sheet's members. Only kind 3 returns a different value; every
     * other branch falls through to Unit.
     */
    override fun invoke(param: Any?): Any {
        with(fragment) {
            when (kind) {
                0 -> { // immediate push toggle
                    val isEnabled = param as Boolean
                    // Immediate alerts are allowed only when the user's immediate-alert search
                    // count is below searchesLimit and the result count is below resultsLimit. For
                    // example, with limits 5 and 100, a count of 3 and 40 results give true, while
                    // a count of 5 gives false. Both saved values are read with !!, so a missing
                    // key throws NullPointerException.
                    val totalResults = viewModel.run {
                        val config = remoteConfigFlags.alertsRemoteConfig
                        savedStateHandle
                            .b<Int>("IMMEDIATE_ALERTS_SEARCHES_COUNT")!!
                            .let { it < config.realTime.searchesLimit }
                            .let { isEnabledForSearches ->
                                // the results count is only read when the searches limit is not reached
                                isEnabledForSearches &&
                                    savedStateHandle.b<Int>("TOTAL_RESULTS")!! < config.realTime.resultsLimit
                            }
                    }

                    viewModel.run {
                        with(search) {
                            // Despite its name, this is true only when the user switched immediate
                            // alerts on and the limits refused it. In that case the daily switch
                            // flag is forced false; otherwise it keeps the current state's value.
                            val isUserEligibleToImmediateAlerts = !totalResults && isEnabled
                            val isSwitchOnDailyNotifications =
                                if (isUserEligibleToImmediateAlerts) {
                                    false
                                } else {
                                    searchStateFlow.value.isSwitchOnDailyNotifications
                                }

                            // Off clears immediate; on and allowed sets immediate and clears
                            // daily, so the two never end up both on here; on but refused leaves
                            // immediate false.
                            if (!isEnabled) {
                                isImmediatePushEnabled = false
                            } else {
                                if (totalResults) {
                                    isImmediatePushEnabled = true
                                    isDailyPushEnabled = false
                                } else {
                                    isImmediatePushEnabled = false
                                }
                            }

                            // Inside with(search), this is the search object just changed, so the
                            // new state model carries the updated push flags.
                            savedStateHandle.d(
                                SaveSearchStateModel(
                                    search = this,
                                    areaLabel = searchStateFlow.value.areaLabel,
                                    isUserEligibleToImmediateAlerts = isUserEligibleToImmediateAlerts,
                                    isSwitchOnDailyNotifications = isSwitchOnDailyNotifications,
                                ),
                                "SEARCH",
                            )
                        }
                        // The switch is set from the state flow's search rather than from
                        // isEnabled, so a refused request gives the stored value instead of the
                        // user's tap.
                        alertsCardBody.setImmediatePushNotificationsChecked(searchStateFlow.value.search.isImmediatePushEnabled)
                    }
                }

                1 -> { // daily push toggle
                    val isEnabled = param as Boolean
                    // Daily alerts check only the result count against the daily limit, with no
                    // search-count limit. For example, with a limit of 500, 600 results give
                    // false. A missing TOTAL_RESULTS throws NullPointerException.
                    val totalResults = viewModel.run {
                        savedStateHandle.b<Int>("TOTAL_RESULTS")!!
                            .let { it < remoteConfigFlags.alertsRemoteConfig.daily.resultsLimit }
                    }

                    viewModel.run {
                        with(search) {
                            // The immediate-eligibility flag is cleared only when daily is
                            // switched on but refused; otherwise it keeps its current value.
                            val isUserEligibleToImmediateAlerts =
                                if (totalResults || !isEnabled) {
                                    searchStateFlow.value.isUserEligibleToImmediateAlerts
                                } else {
                                    false
                                }

                            // True only when daily was switched on but refused; it becomes the
                            // state's isSwitchOnDailyNotifications.
                            val isUserEligibleToDailyAlerts = !totalResults && isEnabled

                            // This mirrors the immediate branch: turning daily on when allowed
                            // also clears immediate, so the two flags stay exclusive.
                            if (!isEnabled) {
                                isDailyPushEnabled = false
                            } else {
                                if (totalResults) {
                                    isImmediatePushEnabled = false
                                    isDailyPushEnabled = true
                                } else {
                                    isDailyPushEnabled = false
                                }
                            }

                            savedStateHandle.d(
                                SaveSearchStateModel(
                                    search = this,
                                    areaLabel = searchStateFlow.value.areaLabel,
                                    isUserEligibleToImmediateAlerts = isUserEligibleToImmediateAlerts,
                                    isSwitchOnDailyNotifications = isUserEligibleToDailyAlerts,
                                ),
                                "SEARCH",
                            )
                        }
                        // Like the immediate switch, this is set from the state flow's search, so
                        // a refused request gives the stored value.
                        alertsCardBody.setDailyPushNotificationsChecked(searchStateFlow.value.search.isDailyPushEnabled)
                    }
                }

                2 -> { // active search toggle
                    viewModel.run {
                        search.run {
                            // Only the active flag changes; both eligibility flags are copied
                            // unchanged from the current state.
                            isActiveSearchEnabled = param as Boolean
                            savedStateHandle.d(
                                SaveSearchStateModel(
                                    search = this,
                                    areaLabel = searchStateFlow.value.areaLabel,
                                    isUserEligibleToImmediateAlerts = searchStateFlow.value.isUserEligibleToImmediateAlerts,
                                    isSwitchOnDailyNotifications = searchStateFlow.value.isSwitchOnDailyNotifications,
                                ),
                                "SEARCH",
                            )
                        }
                    }
                }

                3 -> { // builds the view model from the fragment arguments
                    // The handle is passed straight into the new view model, which is the last
                    // constructor argument.
                    val savedStateHandle = param as SavedStateHandle
                    val requireContext = requireContext()
                    // One BatchSizer(20) instance is handed to most of the dependencies built
                    // below.
                    val sizer = BatchSizer(20)
                    val repository = ChannelFactory.createSearchRepository(requireContext, sizer)
                    val listingChanging = ResultHelper.createSearchComponentFactory(requireContext, null)
                    val requireArguments = requireArguments()
                    val search = AppUtils.readParcelable(requireArguments, "extra_search_args", Search::class.java)
                    // A missing "extra_search_args" fails with IllegalArgumentException from
                    // requireNotNull, and a null copy fails with NullPointerException.
                    val copy = requireNotNull(search).copy()!!
                    // From API 34 the PackageFlags helpers read the value. Older releases use
                    // getSerializable with a safe cast, which yields null for a missing or
                    // differently typed value, so analytics may be null.
                    val analytics =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            PackageFlags.getAnalyticsArgs(requireArguments) as HashMap<*, *>?
                        } else {
                            requireArguments.getSerializable("extra_search_analytics_args") as? HashMap<*, *>
                        }
                    // On either path a missing total yields null, which goes into the args
                    // unchanged.
                    val totalResults = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PackageFlags.getTotalResultsArgs(requireArguments) as Int?
                    } else {
                        requireArguments.getSerializable("extra_search_total_results_args") as? Int
                    }
                    val surface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PackageFlags.getAreaSurfaceArgs(requireArguments) as Long?
                    } else {
                        requireArguments.getSerializable("extra_search_area_surface_args") as? Long
                    }
                    val entryPoint = AppUtils.readParcelable(requireArguments, "entry_point", EntryPoint::class.java)
                    val triggerSource = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                        PackageFlags.getSaveDialogTriggerArgs(requireArguments) as SearchEntrySource?
                    else
                        requireArguments.getSerializable("extra_save_dialog_trigger_args") as? SearchEntrySource
                    // The trigger is required; without it construction stops with
                    // IllegalArgumentException before any repository is built.
                    val saveDialogTrigger = requireNotNull(triggerSource)
                    // If the listing ids are absent, an empty string is used.
                    val listingsIds = requireArguments.getString("extra_listings_ids_args").orEmpty()
                    val args = SaveSearchViewModelArgs(copy, analytics, surface, totalResults, entryPoint, saveDialogTrigger, listingsIds)
                    val typed = ChannelFactory.createTypedHelper(requireContext)
                    val repository13 = s1_2.n(requireContext, sizer)
                    val appConfig = AppServiceLocator.config
                    val flags = AppServiceLocator.appFlags
                    val dataSource = a_2(repository, sizer)
                    val gson = JsonFactory.gson
                    val adRepository = DataHolder(repository, typed, gson, sizer)
                    val adRepository2 = DataHolder(repository13, listingChanging)
                    val normalizationManager = AesCrypto(repository, sizer)
                    val manager = ActivityViewModelHolder(repository, sizer)
                    val repository2 = ChannelFactory.createLocationRepository(requireContext, sizer)
                    val bounding = AppUtils.createGeocodingRepository(requireContext, AppServiceLocator.config.boundingBox)
                    val repository15 = s1_2.m(requireContext)
                    val builder = s1_2.p(requireContext).a()
                    val helper = x_2(bounding, builder, repository13, typed, repository15, sizer)
                    val mapper = t1_2.u()
                    AppServiceLocator.initializeApp()
                    val targetWrapper = TargetWrapper(sizer)
                    val loadDataFrom = SearchRadiusUseCase(repository2, listingChanging, helper, mapper, targetWrapper, sizer)
                    val flags2 = AppServiceLocator.appFlags
                    AppServiceLocator.provider
                    val visibilityMap = emptySet<Any>()
                    // Each read of target is cast to c_2, so a target of any other type throws
                    // ClassCastException.
                    val target = flags2.target as c_2
                    val visibleRows = x_2(target, listingChanging, saveDialogTrigger, visibilityMap, sizer)
                    val userManager = UserManager(requireContext)
                    val config = AppServiceLocator.config
                    val target2 = AppServiceLocator.appFlags.target as c_2
                    val mapAdapter = AppMapAdapter(config, target2, sizer)
                    val target3 = AppServiceLocator.appFlags.target as c_2
                    val repositories = FilterCheckRepositories(listingChanging, target3, sizer)
                    val factory = ChannelFactory.createSearchLoaderFactory(requireContext)
                    val target4 = flags.target as c_2
                    // This is the only branch that returns a value other than Unit.
                    return SaveSearchViewModel(appConfig, target4, dataSource, adRepository, adRepository2, loadDataFrom, normalizationManager, manager, visibleRows, userManager, mapAdapter, repositories, factory, savedStateHandle, args)
                }

                4 -> { // e-mail alerts toggle
                    viewModel.run {
                        // The edit event is sent before the e-mail flag changes and before the new
                        // state is passed on.
                        resultChannel.send(SearchEmailAlertsEditedEvent.INSTANCE)
                        with(search) {
                            // Both eligibility flags are carried over, because the e-mail switch
                            // does not depend on the alert limits.
                            isEmailEnabled = param as Boolean
                            savedStateHandle.d(
                                SaveSearchStateModel(
                                    search = this,
                                    areaLabel = searchStateFlow.value.areaLabel,
                                    isUserEligibleToImmediateAlerts = searchStateFlow.value.isUserEligibleToImmediateAlerts,
                                    isSwitchOnDailyNotifications = searchStateFlow.value.isSwitchOnDailyNotifications,
                                ),
                                "SEARCH",
                            )
                        }
                    }
                }

                5 -> { // push alerts toggle
                    viewModel.run {
                        // The push edit event is sent first, matching the e-mail branch.
                        resultChannel.send(SearchPushAlertsEditedEvent.INSTANCE)
                        with(search) {
                            // This changes only the general push flag; the immediate and daily
                            // flags are left as they are.
                            isPushEnabled = param as Boolean
                            savedStateHandle.d(
                                SaveSearchStateModel(
                                    search = this,
                                    areaLabel = searchStateFlow.value.areaLabel,
                                    isUserEligibleToImmediateAlerts = searchStateFlow.value.isUserEligibleToImmediateAlerts,
                                    isSwitchOnDailyNotifications = searchStateFlow.value.isSwitchOnDailyNotifications,
                                ),
                                "SEARCH",
                            )
                        }
                    }
                }

                6 -> {
                    // Posts a result with "2" that names SaveSearch as the entry point and
                    // ImmediateAlert as the searches filter.
                    FragmentResultHelper.setResult(
                        BundleUtils.bundleOf(
                            *arrayOf<Pair<String, Any?>>(
                                "extra_search_entry_point_args" to EntryPoint.SaveSearch,
                                "extra_search_searches_filter_args" to ModeEnum.ImmediateAlert,
                            ),
                        ),
                        this,
                        "2",
                    )

                    // The sheet is dismissed only after the result has been posted.
                    dismiss()
                }

                7 -> {
                    // Kinds 7 and 8 do the same thing: each posts an empty Bundle with "3" and
                    // then dismisses.
                    FragmentResultHelper.setResult(
                        Bundle(),
                        this,
                        "3",
                    )

                    dismiss()
                }

                8 -> {
                    FragmentResultHelper.setResult(
                        Bundle(),
                        this,
                        "3",
                    )

                    dismiss()
                }

                else -> {
                    // Any kind not matched above, including negative values, posts the
                    // ActiveSearch filter with "2".
                    FragmentResultHelper.setResult(
                        BundleUtils.bundleOf(
                            *arrayOf<Pair<String, Any?>>(
                                "extra_search_entry_point_args" to EntryPoint.SaveSearch,
                                "extra_search_searches_filter_args" to ModeEnum.ActiveSearch,
                            ),
                        ),
                        this,
                        "2",
                    )

                    dismiss()
                }
            }
        }
        // Every branch except kind 3, which returns earlier, ends here.
        return Unit
    }
}
