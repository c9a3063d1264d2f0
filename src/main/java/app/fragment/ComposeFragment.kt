/*
 * Shows the messaging threads screen in a ComposeView and passes the HomeCallbacks calls on to a
 * ProgressDialogController. onCreate must run before userManager is read, because that getter
 * returns a lateinit field set there. onCreateView copies the selected thread ID out of the view
 * model before building the composition. onViewCreated attaches a lifecycle observer to the view
 * and, while the view is started, collects the view model's message events and login state. When
 * this fragment sits inside an embedded HostFragment, the login state also shows or hides that
 * parent's loading view.
 */
package app.fragment

import G0.Z0_2
import analytics.event.EmptyState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.Activity2
import app.animation.Navigator
import app.common.VisibilityStarter
import app.injection.ProviderHolder
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.note.MultiResultContract
import app.observer.ViewLifecycleObserver
import app.screen.Strings
import app.style.ThemeSpec
import app.theme.AppThemeFactory
import ads.MultiDelegate
import app.login2.UserManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sensor.BundleUtils
import themes.FragmentResultHelper

class ComposeFragment(
    val dependencies: MultiDelegate,
    val navigator: Navigator
) : Fragment(), HomeCallbacks {

    /**
     * Both HomeCallbacks methods and onDestroyCleanup end up here.
     */
    private val lifecycleDelegate = ProgressDialogController(null)
    /**
     * Reading userManager before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: UserManager

    override fun onRefresh() = with(lifecycleDelegate) { onRefresh() }

    override fun onNavigate(route: Activity2) = with(lifecycleDelegate) { onNavigate(route) }

    /** Hides the progress shown while the threads screen was busy; see [MessagesEventCoroutine]. */
    fun onDestroyCleanup() = onRefresh()

    /**
     * Built on first access; loginState casts it to LoginState and throws ClassCastException if it
     * is anything else.
     */
    private val updatePrompt by lazy(UpdatePromptInitializer(this, 0))

    /**
     * Both launchers must be registered before the fragment is created, so they are set up in
     * property initializers. They share the same contract and differ only in the handler's case
     * index, 0 here and 1 below.
     */
    private val resultLauncher =
        registerForActivityResult(MultiResultContract(24), ActivityResultHandler(this, 0))

    private val secondResultLauncher =
        registerForActivityResult(MultiResultContract(24), ActivityResultHandler(this, 1))

    /**
     * Scoped to this fragment and created on first access, using the factory from DataProcessor.
     */
    val viewModel by viewModels<MessagingThreadsViewModel>(
        factoryProducer = DataProcessor(0, this, ViewModelInitializer(this, 0))
    )

    /** The user manager, read once the fragment is created. */
    val userManager: UserManager
        get() = settings

    /** Opens the login screen; its result comes back in [LoginResultHandler] case 0. */
    val launcher
        get() = resultLauncher

    /** Opens a thread on a screen of its own; its result comes back in [LoginResultHandler] case 1, which loads the list again. */
    val threadLauncher
        get() = secondResultLauncher

    /** Whether a login was asked for and what to do when it succeeds; see [LoginFlowProvider]. */
    val loginState: LoginState
        get() = updatePrompt as LoginState

    /**
     * The lazy keeps one observer instance, which each new view lifecycle reuses in onViewCreated.
     */
    private val observerLazy: kotlin.Lazy<ViewLifecycleObserver> =
        lazy(VisibilityStarter(EmptyState.instance, 25))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = BundleUtils.userManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Intercept the thread ID BEFORE the ComposeView is created.
        viewModel.selectedThreadId = viewModel.selectedThreadIdFlow.value
        // This is cleared after its flow's value has been copied, so that value is kept in
        // selectedThreadId.
        viewModel.selectedThreadIdState.value = null

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(Z0_2.a)
            setContent {
                // Reading the provider throws if it was never initialized
                ProviderHolder.provider
                FragmentResultHelper.ThemedContent(ThemeSpec.instance, false) {
                    Strings.Screen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val observer = observerLazy.value
        viewLifecycleOwner.lifecycle.addObserver(observer)

        viewLifecycleOwner.lifecycleScope.launch {
            // The three child coroutines are cancelled when the view drops below STARTED and are
            // launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { MessagesObserverCoroutine(this@ComposeFragment) }
                launch {
                    // If a new event arrives, the handler still running for the previous one is
                    // cancelled.
                    viewModel.messageEvents.collectLatest { event ->
                        MessagesEventCoroutine(event, this@ComposeFragment)
                    }
                }
                launch {
                    viewModel.isLoggedIn.collectLatest { state ->
                        val parent = parentFragment
                        // Nothing happens unless the parent is a HostFragment whose isEmbedded is
                        // true. In that case a ContentState hides the parent's loading view and
                        // any other state shows it. If loadingView is null, nothing changes.
                        if (parent is HostFragment && parent.isEmbedded.value) {
                            if (state is ContentState) {
                                parent.getBinding34().loadingView?.visibility = View.GONE
                            } else {
                                parent.getBinding34().loadingView?.visibility = View.VISIBLE
                            }

                        }
                    }
                }
            }
        }
    }
}
