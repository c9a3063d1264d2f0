/*
 * Serves as a single callback object for the edit search screen, where the integer type picks the
 * branch that each invoke runs. Branches 0 and 1 handle the immediate and daily push switches.
 * They check limits from the view model's alerts config, edit the current search, pass a new
 * EditSearchStateModel with key "current_search" to the saved state handle's d, then re-sync the
 * switch in the alerts card body. Branches 2, 4 and 5 set single search flags the same way. Branch
 * 3 builds an EditSearchViewModel from fragment arguments, and the remaining branches forward to
 * the fragment's button handlers.
 */
package app.search.alerts

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.d
import app.account.Accounts
import app.alerts.AlertsInteractor
import app.analytics2.EntryPoint
import app.common.DeleteSearchInteractor
import app.concurrency.SchedulerProvider
import app.core.AccountInteractor
import app.core.PushSettingsInteractor
import app.data.Repositories
import app.di.Injector
import app.di.getInstance
import app.di.userSettingsDao
import app.search4.SavedSearchEditEmailAlertsClickedEvent
import app.search4.SavedSearchEditPushAlertsClickedEvent
import app.notifications.NotificationsInteractor
import app.searches.SaveSearchInteractor
import app.searches.SearchCounter
import app.storage.Stores
import app.user.UserInteractor
import app.util.AndroidUtils
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection
import java.util.HashMap
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.p
import it.mivenia.android.presentation.m

// Handles the alert toggles, the view model creation and the button clicks of the edit search screen; [type] selects the action.
class AlertsToggleHandler(
    val fragment: EditSearchFragment,
    val type: Int
) : (Any?) -> Any? {

    /**
     * The value is cast per branch, so callers must pass a Boolean for 0, 1, 2, 4 and 5 and a
     * SavedStateHandle for 3; the button branches ignore it. A wrong type throws
     * ClassCastException. Every branch except 3 returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val checked = value as Boolean
                val body = fragment.alertsCard.body as EditSearchAlertsCardBodySection
                val viewModel = fragment.viewModel
                val config = viewModel.flags.alertsConfig()
                val savedStateHandle = viewModel.savedStateHandle
                // The count must already be in the handle under this key, or the !! throws.
                // alertsCount must also be non-null below.
                val immediateCount = savedStateHandle.get<Int>("immediate_alerts_searches_count")!!
                // Both limits need room. With maxSearches 3 and immediateCount 3 this is false,
                // even if the alerts count is still under maxAlerts.
                val belowLimits = immediateCount < config.immediate.maxSearches &&
                    viewModel.alertsCount()!! < config.immediate.maxAlerts
                val original = viewModel.originalState()
                // && binds before ||, so a search that was already immediate in its original state
                // may keep that setting even when over the limits. For example, immediateCount 3
                // of 3 with wasImmediateEnabled true still gives canEnable true.
                val canEnable = original != null && original.wasImmediateEnabled || belowLimits
                // This is true only when the user turns the switch on but the limits forbid it. It
                // fills the third slot of the state model, the immediate-limit warning slot, as
                // branch 2's argument order shows.
                val limitReached = !canEnable && checked
                // A blocked attempt clears the daily warning so only the immediate one shows;
                // otherwise the current daily warning is kept.
                val showDailyWarning =
                    if (!canEnable && checked) false else viewModel.state.value.showDailyLimitWarning
                val search = viewModel.currentSearch()
                // Turning the switch off is always allowed and leaves the daily flag untouched.
                if (!checked) {
                    search.isImmediatePushEnabled = false
                } else if (canEnable) {
                    // immediate and daily alerts exclude each other
                    search.isImmediatePushEnabled = true
                    search.isDailyPushEnabled = false
                } else {
                    // When blocked, the immediate flag stays off, so the switch is reverted
                    // further down.
                    search.isImmediatePushEnabled = false
                }
                savedStateHandle.d(
                    EditSearchStateModel(search, viewModel.state.value.isLoading, limitReached, showDailyWarning),
                    "current_search"
                )
                // The switch is set from the view model state rather than from checked, so a
                // blocked attempt can flip it back off. This relies on the state reflecting the
                // model just handed to the handle.
                body.setImmediatePushNotificationsChecked(viewModel.state.value.search.isImmediatePushEnabled)
                return Unit
            }
            1 -> {
                val checked = value as Boolean
                val body = fragment.alertsCard.body as EditSearchAlertsCardBodySection
                val viewModel = fragment.viewModel
                val config = viewModel.flags.alertsConfig()
                val original = viewModel.originalState()
                // The daily check only compares the total alerts count with daily.maxAlerts;
                // unlike the immediate case, there is no per-search count. A search that was daily
                // in its original state passes regardless of the count.
                val canEnable = original != null && original.wasDailyEnabled ||
                    viewModel.alertsCount()!! < config.daily.maxAlerts
                val showImmediateWarning =
                    if (!canEnable && checked) false else viewModel.state.value.showImmediateLimitWarning
                // This flag fills the fourth slot, the daily-limit warning, and a blocked attempt
                // clears the immediate warning in the third slot.
                val limitReached = !canEnable && checked
                val search = viewModel.currentSearch()
                if (!checked) {
                    search.isDailyPushEnabled = false
                } else if (canEnable) {
                    // immediate and daily alerts exclude each other
                    search.isImmediatePushEnabled = false
                    search.isDailyPushEnabled = true
                } else {
                    search.isDailyPushEnabled = false
                }
                val state = EditSearchStateModel(
                    search,
                    viewModel.state.value.isLoading,
                    showImmediateWarning,
                    limitReached
                )
                viewModel.savedStateHandle.d(state, "current_search")
                // The daily switch is re-synced from state the same way, so a blocked turn-on
                // shows as off again.
                body.setDailyPushNotificationsChecked(viewModel.state.value.search.isDailyPushEnabled)
                return Unit
            }
            // The active search flag has no limit check, and both warnings carry over unchanged.
            2 -> {
                val enabled = value as Boolean
                val viewModel = fragment.viewModel
                val search = viewModel.currentSearch()
                search.isActiveSearchEnabled = enabled
                val state = EditSearchStateModel(
                    search,
                    viewModel.state.value.isLoading,
                    viewModel.state.value.showImmediateLimitWarning,
                    viewModel.state.value.showDailyLimitWarning
                )
                viewModel.savedStateHandle.d(state, "current_search")
                return Unit
            }
            // This is the only branch that returns something other than Unit: the new
            // EditSearchViewModel, built around the handle passed in.
            3 -> {
                val savedStateHandle = value as SavedStateHandle
                val bundle = fragment.requireArguments()
                // The arguments must contain search_item, or the !! throws.
                val search = AndroidUtils.parcelable(bundle, "search_item", Search::class.java)!!
                // On SDK 34 and up the class-checked getSerializable overload is used; below it,
                // the untyped overload is used with a safe cast. Both paths give null for a
                // missing key.
                val sdk = Build.VERSION.SDK_INT
                val deleteMode = (
                    if (sdk >= 34) {
                        bundle.getSerializable("delete_search_mode", DeleteSearchMode::class.java)
                    } else {
                        bundle.getSerializable("delete_search_mode") as? DeleteSearchMode
                    }
                    ) ?: DeleteSearchMode.DELETE
                // javaObjectType gives the boxed Integer and Long classes, matching the objects a
                // bundle holds for these serializable values.
                val totalResults = if (sdk >= 34) {
                    bundle.getSerializable("search_total_results", Int::class.javaObjectType)
                } else {
                    bundle.getSerializable("search_total_results") as? Int
                }
                val areaSurface = if (sdk >= 34) {
                    bundle.getSerializable("search_area_surface", Long::class.javaObjectType)
                } else {
                    bundle.getSerializable("search_area_surface") as? Long
                }
                val entryPoint = AndroidUtils.parcelable(bundle, "entry_point", EntryPoint::class.java)
                val context = fragment.requireContext()
                val appComponent = Injector.appComponent()
                val schedulers = SchedulerProvider(20)
                val searchRepository = Repositories.searchRepository(context, schedulers)
                val account = Accounts.get(context, null)
                val searchUseCase = io.sentry.clientreport.a_2(it.mivenia.android.database.MiveniaDb.getInstance(context).userSettingsDao())
                val pushSettings = PushSettingsInteractor(s1_2.n(context, schedulers), account)
                val alertsRepository = Repositories.alertsRepository(context, schedulers)
                val pushRepository = s1_2.n(context, schedulers)
                val userRepository = Repositories.userRepository(context)
                val preferences = AndroidUtils.preferences(context, appComponent.settings())
                val measurement = s1_2.m(context)
                val remoteConfig = s1_2.p(context).provide()
                val messaging = com.google.firebase.messaging.x_2(
                    preferences,
                    remoteConfig,
                    pushRepository,
                    userRepository,
                    measurement,
                    schedulers
                )
                val alertsAccount = Accounts.get(context, null)
                val tracker = t1_2.u()
                Injector.init()
                val notifications = NotificationsInteractor(schedulers)
                val alerts = AlertsInteractor(alertsRepository, alertsAccount, messaging, tracker, notifications, schedulers)
                val deleteSearch = DeleteSearchInteractor(searchRepository, schedulers)
                val saveSearch = SaveSearchInteractor(searchRepository, schedulers)
                val searchCounter = SearchCounter(searchRepository, 24)
                val store = Stores.open(context)
                val user = UserInteractor(appComponent, Injector.network().client, schedulers)
                val accountInteractor = AccountInteractor(account, Injector.network().client, schedulers)
                val configRepository = Repositories.configRepository(context)
                val network = Injector.network()
                // The view model args receive the result of deepCopy rather than the parsed
                // argument itself, and the !! requires it to be non-null.
                val searchCopy = search.deepCopy()!!
                val analyticsArgs = if (sdk >= 34) {
                    bundle.getSerializable("extra_search_analytics_args", HashMap::class.java)
                } else {
                    bundle.getSerializable("extra_search_analytics_args") as? HashMap<*, *>
                }
                // The analytics map is cast unchecked to HashMap<String?, Any?>, so its key and
                // value types are not verified at this point.
                val args = EditSearchViewModelArgs(searchCopy, analyticsArgs as HashMap<String?, Any?>?, deleteMode, totalResults, areaSurface, entryPoint)
                return EditSearchViewModel(
                    searchUseCase,
                    pushSettings,
                    alerts,
                    deleteSearch,
                    saveSearch,
                    searchCounter,
                    store,
                    user,
                    accountInteractor,
                    configRepository,
                    appComponent,
                    network.client,
                    savedStateHandle,
                    args
                )
            }
            4 -> {
                val enabled = value as Boolean
                val viewModel = fragment.viewModel
                // The click is tracked before the flag changes, on every toggle, whether the
                // switch goes on or off.
                viewModel.analytics.track(SavedSearchEditEmailAlertsClickedEvent.INSTANCE)
                val search = viewModel.currentSearch()
                search.isEmailEnabled = enabled
                val state = EditSearchStateModel(
                    search,
                    viewModel.state.value.isLoading,
                    viewModel.state.value.showImmediateLimitWarning,
                    viewModel.state.value.showDailyLimitWarning
                )
                viewModel.savedStateHandle.d(state, "current_search")
                return Unit
            }
            5 -> {
                val enabled = value as Boolean
                val viewModel = fragment.viewModel
                // This mirrors branch 4 for the push flag: an event is tracked on each toggle and
                // both limit warnings are kept as they are.
                viewModel.analytics.track(SavedSearchEditPushAlertsClickedEvent.INSTANCE)
                val search = viewModel.currentSearch()
                search.isPushEnabled = enabled
                val state = EditSearchStateModel(
                    search,
                    viewModel.state.value.isLoading,
                    viewModel.state.value.showImmediateLimitWarning,
                    viewModel.state.value.showDailyLimitWarning
                )
                viewModel.savedStateHandle.d(state, "current_search")
                return Unit
            }
            // Branch 6 and the else branch both call the primary button handler; branches 7 and 8
            // both call the secondary one.
            6 -> {
                fragment.onPrimaryButtonClick()
                return Unit
            }
            7 -> {
                fragment.onSecondaryButtonClick()
                return Unit
            }
            8 -> {
                fragment.onSecondaryButtonClick()
                return Unit
            }
            else -> {
                fragment.onPrimaryButtonClick()
                return Unit
            }
        }
    }
}
