package app.fragment

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ads.model.MessagingThread
import app.analytics.events.OpenConversationMessagingEvent
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.core.TaskWrapper
import app.coroutines.SearchQueryHolder
import app.flows.MappedFlow
import app.main.RouteViewModel
import app.messaging.coroutines.ThreadDependencies
import app.navigation.ThreadFilter
import app.search2.PagingSourceProvider
import io.sentry.clientreport.a_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the thread list, the selected thread and login state for the messaging screen, and turns a
 * thread tap into a route.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessagingThreadsViewModel(thriftDependencies: ThreadDependencies, val threadsSource: TaskWrapper, entryPoint: EntryPoint?, handler: a_2, query: String?, private val twoPane: Boolean) :
    RouteViewModel() {
    private val initialized = AtomicBoolean(false)
    private val isRefreshing = AtomicBoolean(false)
    private val searchQuery = SearchQueryHolder(query)
    var entryPoint: EntryPoint?
    private val eventTracker: AnalyticsManager
    /**
     * The list is shown from the start only in single-pane mode; in two-pane mode it starts
     * hidden.
     */
    internal val showListFlow = MutableStateFlow(!twoPane).asStateFlow()
    internal val screenState = MutableStateFlow<NavigationAction>(NavigationAction.StateMapper)
    val screenStateFlow = screenState.asStateFlow()

    /** The actions the fragment carries out, as [screenStateFlow] holds them. */
    val messageEvents: StateFlow<NavigationAction>
        get() = screenStateFlow
    internal val selectedThreadIdState = MutableStateFlow<String?>(null)
    val selectedThreadIdFlow = selectedThreadIdState.asStateFlow()
    internal var selectedThreadId: String? = null
    private val isLoggedInState = MutableStateFlow(false)
    /**
     * Login state is recomputed whenever either the handler's flow or the local flag changes, and
     * sharing stays alive five seconds after the last subscriber.
     */
    val isLoggedIn = handler.s().combine(isLoggedInState, ::loginStateOf)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InitialLoginState)
    private val threadList = ArrayList<MessagingThread>()

    /** Whether the list shows its load error. */
    val showLoadError = MutableStateFlow(false)

    /** Whether the list-viewed event was sent; it is sent once per view model. */
    val listViewedTracked = AtomicBoolean(false)

    /** The analytics the list reports to. */
    val analytics: AnalyticsManager get() = eventTracker

    /** The thread a deep link asks to open, handed out once. */
    val pendingThreadId = PendingEvent(null)

    class PendingEvent(val content: Any?) { var handled = false }

    /** In two-pane mode the first thread opens by itself beside the list. */
    val autoSelectFirst: Boolean get() = twoPane

    /** The id of the thread open in the detail pane, if any. */
    val openedThread: StateFlow<String?> get() = selectedThreadIdFlow

    /** Opens [thread], see [onThreadSelected]. */
    fun openThread(thread: MessagingThread) = onThreadSelected(thread)
    /**
     * Cached in the view model scope so paging data survives configuration changes instead of
     * reloading.
     */
    val threads = MappedFlow(
        10,
        Pager(PagingConfig(15, 15), pagingSourceFactory = PagingSourceProvider(13, thriftDependencies, this)).flow,
        this
    ).cachedIn(viewModelScope)
    val userState = handler.s().mapLatest(::userStateOf)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InitialUserState)
    var collectionJob: MessagingThreadsPagingSource? = null

    /** The refresh guard, the loaded threads and the paging source, as the thread screen resets them. */
    internal val isResetting: AtomicBoolean get() = isRefreshing
    internal val loadedItems: ArrayList<MessagingThread> get() = threadList
    internal val pagingSource: MessagingThreadsPagingSource? get() = collectionJob

    init {
        eventTracker = AnalyticsManager.instance
        this.entryPoint = entryPoint
    }

    /**
     * Clears the local list and invalidates the current paging source so the next load starts
     * fresh; the selected id is reset last.
     */
    fun clearSelection() {
        screenState.value = NavigationAction.ClearSelection
        threadList.clear()
        collectionJob?.invalidate()
        selectedThreadIdState.value = null
    }

    public fun onThreadSelected(thread: MessagingThread) {
        // Selection is tracked only in two-pane mode, where the detail pane stays beside the list.
        if (this.twoPane) {
            val threadId = thread.id
            // in two-pane mode the already open thread is not opened again
            if (selectedThreadIdFlow.value == threadId) {
                return
            }
            selectedThreadIdState.value = threadId
        }

        eventTracker.trackEvent(OpenConversationMessagingEvent.instance)
        val current = entryPoint
        // Notification and deep-link entries keep their origin in the route; every other entry is
        // reported as the messages list.
        val type = when (current) {
            EntryPoint.Notification, EntryPoint.DeepLink -> current
            else -> EntryPoint.MessagesList
        }
        sendRoute(ThreadFilter(thread, type))
    }
}
