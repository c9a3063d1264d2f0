package app.fragment

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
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
import kotlinx.coroutines.launch
import messaging.EmptyStateConfig
import messaging.EmptyStateUiState
import messaging.LoadingUiState
import messaging.UnreadMessagesUiState
import messagingthreads.RefreshChatsLambda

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

    /**
     * Loads the threads again from the first page, hiding a shown load error meanwhile; the
     * threads held are dropped, as the pages loaded again bring them back.
     */
    fun loadChats() {
        showLoadError.value = false
        threadList.clear()
        collectionJob?.invalidate()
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

    /** Whether the list loads its first page, shows it, or failed: from [screenState] and [showLoadError]. */
    val loadingUiState: StateFlow<LoadingUiState> = screenState.combine(showLoadError) { action, error ->
        if (error) LoadingUiState.ERROR else if (action == Loading) LoadingUiState.LOADING else LoadingUiState.LOADED
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LoadingUiState.LOADING)

    private val unreadState = MutableStateFlow(UnreadMessagesUiState())

    /** How many of the loaded threads have unread messages. */
    val unreadMessagesUiState: StateFlow<UnreadMessagesUiState> = unreadState.asStateFlow()

    private val listEmpty = MutableStateFlow(false)

    /**
     * The empty state: shown to a user who is not logged in (the notice asks to log in), and to a
     * logged-in user whose list loaded with no thread (the notice offers a new search).
     */
    val emptyStateUiState: StateFlow<EmptyStateUiState> = isLoggedIn.combine(listEmpty) { login, empty ->
        val loggedIn = (login as? ContentState)?.isLoggedIn
        when {
            loggedIn == false -> EmptyStateUiState(true, EmptyStateConfig(hideAction = false, alternative = false))
            loggedIn == true && empty -> EmptyStateUiState(true, EmptyStateConfig(hideAction = false, alternative = true))
            else -> EmptyStateUiState()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), EmptyStateUiState())

    /** The text shown above the threads: the query the list was opened with, if any. */
    val extraText: StateFlow<String?> get() = searchQuery.query

    /** The top bar shows only in single-pane mode, as the list does from the start. */
    val showTopBar: StateFlow<Boolean> get() = showListFlow

    /** Pull-to-refresh: loads the threads again from the first page. */
    fun onRefresh() = loadChats()

    /**
     * A change of the list's load states with [itemCount] items shown: the screen state, the load
     * error, the empty flag and the unread count follow it.
     */
    fun onLoadStatesUpdated(loadStates: CombinedLoadStates, itemCount: Int) {
        val refresh = loadStates.refresh
        screenState.value = if (refresh is LoadState.Loading && itemCount == 0) Loading else if (refresh is LoadState.Loading) Empty else Content
        showLoadError.value = refresh is LoadState.Error && itemCount == 0
        listEmpty.value = refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && itemCount == 0
        unreadState.value = UnreadMessagesUiState(threadList.count { it.unreadCount > 0 })
    }

    /** A tap on [thread] opens it, see [onThreadSelected]. */
    fun onThreadClicked(thread: MessagingThread) = onThreadSelected(thread)

    /** "Mark all as read": the notice goes and the threads are loaded again with their read state. */
    fun onMarkReadAllThreadsClicked() {
        unreadState.value = UnreadMessagesUiState()
        viewModelScope.launch(block = RefreshChatsLambda(this, null))
    }

    /** The empty state's login action. */
    fun onLoginClicked() = sendEvent(events.LoginRequestedEvent)

    /** The empty state's new search action. */
    fun onStartNewSearchClicked() = sendEvent(events.SearchRequestedEvent)
}
