/*
 * Drives the home screen: onCreate builds the section list adapter, onViewCreated attaches it,
 * wires the collapsing header and starts collecting five view model flows, and onDestroyView and
 * onDetach undo that setup. User actions and flow values go to small handler objects
 * (HomeEventHandler, HomeNavigationAction, HomeItemClickListener, HomeClickListener,
 * HomeFlowCollector), each built with this fragment and an index that selects its case. Five
 * activity-result launchers send their results to HomeResultObserver in the same indexed way. The
 * order matters: homeSectionAdapter must be set in onCreate before onViewCreated uses it, and
 * headerScrollListener is stored in onViewCreated so onDestroyView can remove it.
 */
package app.home

import agency.map.HiltFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics2.AnalyticsManager
import app.core.ProfileHelper
import app.country.CursorUtils
import app.filter.FilterHost
import app.helpers.CountryData
import app.helpers.LocaleProvider
import app.home.sections.HomeSectionsAdapter
import app.lifecycle.ViewLifecycleObserver
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.map.input.DeferredAction
import app.navigation.NavigationCallbacksA
import app.navigation.NavigationCallbacksB
import app.navigation.NavigationCallbacksC
import app.note.MultiResultContract
import app.resources.FontLoader
import app.selection.SelectionCallbacks
import app.ui.controls.HeaderScrollListener
import app.usecase.AppServiceLocator
import app.viewbinding.FragmentViewBindings
import search2.ActionLambda
import ad.detail2.HomePageLoadEvent
import analytics.event.HomeEvent
import com.google.android.material.appbar.AppBarLayout
import io.sentry.hints.i_2
import it.mivenia.android.core.databinding.FragmentHomePageBinding
import app.ui.binding.LinearKindBinding
import it.mivenia.android.widget.HeaderHomePage
import kotlinx.coroutines.launch
import it.mivenia.android.core.R

/**
 * Also implements HomeCallbacks itself, and both callbacks of that interface are forwarded to
 * stateHolder.
 */
class HomeFragment : HiltFragment(1), HomeCallbacks {

    // Host interfaces resolved from the attached context.
    private var homeCallbacksA: FilterHost? = null
    private var homeCallbacksB: NavigationCallbacksB? = null
    private var homeCallbacksC: NavigationCallbacksA? = null
    private var homeCallbacksD: NavigationCallbacksC? = null
    private var homeCallbacksE: SelectionCallbacks? = null
    private var homeCallbacksF: HomeCallbacks? = null

    // Reference kept so the listener can be removed from the AppBarLayout in onDestroyView.
    private var headerScrollListener: HeaderScrollListener? = null

    @JvmField var bindingDelegate: ProfileHelper? = null
    /**
     * Set only in onCreate and read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var homeSectionAdapter: HomeSectionsAdapter

    // Host callback resolved in onAttach.
    internal var homeListener: BindingFactory? = null

    /** The cookies dialog on screen, kept so that it can be dismissed; null when none is shown. */
    var cookiesDialog: android.app.Dialog? = null

    private val backStackHints = i_2(20)

    private val stateHolder = ProgressDialogController(null)

    /**
     * The binder lambda calls requireView, so binding can only be read while the fragment has a
     * view, from onViewCreated until onDestroyView.
     */
    val binding by FragmentViewBindings.viewBinding(this, { fragment: Fragment ->
        val rootView = fragment.requireView()
        // Records the first required view that is not found, so the exception names exactly one
        // id.
        val missingId: Int
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar)
        if (appBarLayout != null) {
            // The root itself is cast rather than looked up, so a layout whose root is not a
            // CoordinatorLayout fails here with a ClassCastException.
            val coordinatorLayout = rootView as CoordinatorLayout
            val headerHomePage = ViewBindings.findChildViewById<HeaderHomePage>(rootView, R.id.header)
            if (headerHomePage != null) {
                val frameLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.recycler_parent)
                if (frameLayout != null) {
                    val linearKindBinding = LinearKindBinding(frameLayout, 2)
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler)
                    if (recyclerView != null) {
                        val nestedScrollView2 = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scroll)
                        if (nestedScrollView2 != null) {
                            return@viewBinding FragmentHomePageBinding(
                                coordinatorLayout,
                                appBarLayout,
                                headerHomePage,
                                linearKindBinding,
                                recyclerView
                            )
                        }
                        missingId = R.id.scroll
                    } else {
                        missingId = R.id.recycler
                    }
                } else {
                    missingId = R.id.recycler_parent
                }
            } else {
                missingId = R.id.header
            }
        } else {
            missingId = R.id.app_bar
        }
        // getResourceName gives the full package:id/name form, so a missing header yields "Missing
        // required view with ID: <package>:id/header".
        val resourceName = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }, { })

    /**
     * The factory receives this fragment. The instance is scoped to the fragment and created on
     * first access.
     */
    val viewModel: HomeViewModel by viewModels(factoryProducer = { HomeViewModelFactory(this) })

    /** Same as [viewModel], in the call form the collectors use. */
    fun viewModel(): HomeViewModel = viewModel

    /** Same as [binding], in the call form the collectors use. */
    fun binding(): FragmentHomePageBinding = binding

    // Lazily created observer bound to the view lifecycle.
    private val shareTrigger = lazy(DeferredAction(HomeEvent, 25))

    /**
     * registerForActivityResult must run before the fragment reaches CREATED, which is why all
     * five launchers are initialized as fields and not on demand.
     */
    private val firstResultLauncher = this.registerForActivityResult(
        MultiResultContract(3),
        HomeResultObserver(this, 0)
    )

    private val secondResultLauncher = this.registerForActivityResult(
        MultiResultContract(8),
        HomeResultObserver(this, 1)
    )

    private val thirdResultLauncher = this.registerForActivityResult(
        MultiResultContract(8),
        HomeResultObserver(this, 2)
    )

    private val fourthResultLauncher = this.registerForActivityResult(
        MultiResultContract(24),
        HomeResultObserver(this, 3)
    )

    private val fifthResultLauncher = this.registerForActivityResult(
        MultiResultContract(22),
        HomeResultObserver(this, 4)
    )

    /** Opens the ad detail screen; its result comes back in [HomeResultObserver] case 0. */
    val adDetailLauncher get() = firstResultLauncher

    /** Opens the country picker; its result comes back in [HomeResultObserver] case 1. */
    val categoryPickerLauncher get() = secondResultLauncher

    /** Opens the language picker; its result comes back in [HomeResultObserver] case 2. */
    val typePickerLauncher get() = thirdResultLauncher

    /** Opens the login screen; its result comes back in [HomeResultObserver] case 3. */
    val loginLauncher get() = fourthResultLauncher

    /** Asks for the location permissions; the answer comes back in [HomeResultObserver] case 4. */
    val locationPermissionLauncher get() = fifthResultLauncher

    /** While [loading], the placeholder layout stands in for the section list. */
    fun showLoading(loading: Boolean) {
        showRecyclerParent(loading)
    }

    /**
     * Shows the recycler parent layout and hides the recycler, or the other way round.
     */
    private fun showRecyclerParent(visible: Boolean) {
        // Exactly one of the two views is visible at a time. For example, visible = true shows the
        // placeholder and sets the recycler to GONE, so neither takes up layout space while
        // hidden.
        binding.recyclerParent.root.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.recycler.setVisibility(if (!visible) View.VISIBLE else View.GONE)
    }

    /**
     * Delegates to the state holder.
     */
    override fun onRefresh() {
        stateHolder.onRefresh()
    }

    /**
     * Delegates to the state holder.
     */
    override fun onNavigate(m1: ComponentActivity) {
        stateHolder.onNavigate(m1)
    }

    /**
     * Resolves the host callbacks from the attached context.
     */
    override fun onAttach(context: Context) {
        // The as? casts give null when the host does not implement an interface, so every callback
        // is optional and callers must expect null.
        super.onAttach(context)
        homeListener = context as? BindingFactory
        homeCallbacksA = context as? FilterHost
        homeCallbacksB = context as? NavigationCallbacksB
        homeCallbacksD = context as? NavigationCallbacksC
        homeCallbacksC = context as? NavigationCallbacksA
        homeCallbacksF = context as? HomeCallbacks
    }

    /**
     * Tracks the page load and builds the home sections adapter.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.tracker
        AnalyticsManager.trackEvent(HomePageLoadEvent())
        val requireContext = requireContext()
        // Card width is the screen width in pixels times this scale, truncated toward zero. For
        // example, 1080 px at a scale of 0.8 gives 864 px, and that value is passed as both width
        // arguments.
        val scale = FontLoader.scale(requireContext.getResources())
        val standardListCardWidth: Int =
            (getResources().getDisplayMetrics().widthPixels * scale).toInt()
        val dimensionPixelSize: Int = requireContext.getResources()
            .getDimensionPixelSize(R.dimen.home_ad_cta_icon_size)
        val googleMobileAdsConfig: Boolean =
            AppServiceLocator.getConfig().isSearchEnabled()
        // The order of these arguments must match the adapter's constructor. Handlers of the same
        // class differ only by their index, so swapping two of them swaps their behaviour.
        this.homeSectionAdapter = HomeSectionsAdapter(
            standardListCardWidth,
            standardListCardWidth,
            dimensionPixelSize,
            HomeEventHandler(this, 0),
            HomeEventHandler(this, 1),
            HomeNavigationAction(this, 3),
            HomeItemClickListener(this, 0),
            HomeItemClickListener(this, 1),
            HomeEventHandler(this, 2),
            ActionLambda(this, 8),
            HomeNavigationAction(this, 4),
            HomeItemClickListener(this, 2),
            HomeNavigationAction(this, 5),
            HomeNavigationAction(this, 0),
            HomeNavigationAction(this, 1),
            HomeNavigationAction(this, 2),
            googleMobileAdsConfig
        )
    }

    /**
     * Removes the scroll listener from the AppBarLayout before the view is destroyed.
     */
    override fun onDestroyView() {
        // The binding is read before super.onDestroyView, while the view still exists. Removing
        // the listener means the AppBarLayout no longer references this fragment's header after
        // its view is gone.
        val appBarLayout = binding.appBar
        val headerScrollListener: HeaderScrollListener? = this.headerScrollListener
        appBarLayout.removeOnOffsetChangedListener(headerScrollListener)
        super.onDestroyView()
    }

    /**
     * Clears the host callback references.
     */
    override fun onDetach() {
        // Clearing every host reference means the fragment does not keep the activity reachable
        // after it detaches.
        this.homeListener = null
        this.homeCallbacksA = null
        this.homeCallbacksB = null
        this.homeCallbacksC = null
        this.homeCallbacksD = null
        this.homeCallbacksF = null
        super.onDetach()
    }

    /**
     * Stores in the ViewModel whether notifications are currently enabled.
     */
    override fun onResume() {
        super.onResume()
        val viewModel: HomeViewModel = this.viewModel
        val requireContext = requireContext()
        val from = NotificationManagerCompat.from(requireContext)
        val areNotificationsEnabled: Boolean = from.areNotificationsEnabled()
        val logoutFlow = viewModel.logoutFlow
        var current: Boolean
        // This loop reads the current value and retries compareAndSet until no other writer has
        // changed it in between. The result is an atomic replace with the notifications-enabled
        // flag, checked again on every resume.
        do {
            val value = logoutFlow.value
            current = value
        } while (!logoutFlow.compareAndSet(current, areNotificationsEnabled))
    }

    /**
     * Sets up the section list, the header and the state collectors.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reading the lazy value creates the DeferredAction on first use. The cast throws if it is
        // not a ViewLifecycleObserver, and the observer follows the view lifecycle rather than the
        // fragment lifecycle.
        val observer = shareTrigger.value as ViewLifecycleObserver
        val viewLifecycleOwner = getViewLifecycleOwner()
        viewLifecycleOwner.lifecycle.addObserver(observer)
        // Attach adapter and set up scroll-driven header animation
        binding.recycler.setAdapter(homeSectionAdapter)
        val requireContext = requireContext()
        // These toolbar paddings are handed to HeaderScrollListener, which uses them together with
        // the app bar offset.
        val dimensionPixelSize: Int =
            requireContext.getResources().getDimensionPixelSize(R.dimen.toolbar_content_paddingLeft)
        val dimensionPixelSize2: Int =
            requireContext.getResources().getDimensionPixelSize(R.dimen.toolbar_content_paddingRight)
        val dimensionPixelSize3: Int =
            requireContext.getResources().getDimensionPixelSize(R.dimen.toolbar_content_paddingBottom)
        val headerScrollListener =
            HeaderScrollListener(
                binding.header,
                dimensionPixelSize,
                dimensionPixelSize2,
                dimensionPixelSize3
            )
        this.headerScrollListener = headerScrollListener
        binding.appBar.addOnOffsetChangedListener(headerScrollListener)
        // Show country selector only when the app supports more than one country
        val headerHomePage = binding.header
        requireActivity()
        val entries = CursorUtils.availableCountries()
        // With a single available country this is false, so the divider and selector are GONE and
        // no label is set. With two or more countries, both are shown and the current country's
        // label is filled in.
        val hasMultipleCountries = entries.size > 1
        val binding7 = headerHomePage.binding
        val visibility = if (hasMultipleCountries) View.VISIBLE else View.GONE
        binding7.countrySelectionDivider.setVisibility(visibility)
        headerHomePage.binding.countrySelection.setVisibility(if (hasMultipleCountries) View.VISIBLE else View.GONE)
        if (hasMultipleCountries) {
            val rippleTextView = headerHomePage.binding.countrySelection
            val country: String = CursorUtils.currentCountry()
            val countries = CursorUtils.countryData
            // The current country code must be a key of countryData; otherwise this throws
            // IllegalArgumentException with the code in its message.
            val countryData: CountryData =
                (countries[country] ?: throw IllegalArgumentException("Invalid country $country"))
            rippleTextView.setText(countryData.label)
        }
        val textView = binding.header.binding.languageSelection
        val requireContext2 = requireContext()
        textView.setText(LocaleProvider.formatLocale(requireContext2))
        val d = binding.header
        // Each header target gets its own HomeClickListener case, indices 0 to 5, so the index
        // alone decides which action a tap runs.
        d.setOnSearchContainerClickListener(HomeClickListener(this, 3))
        d.setOnTitleViewClickListener(HomeClickListener(this, 4))
        d.setCountrySelectionClickListener(HomeClickListener(this, 5))
        d.setLanguageSelectionClickListener(HomeClickListener(this, 0))
        d.setLoginClickListener(HomeClickListener(this, 1))
        d.setProfileClickListener(HomeClickListener(this, 2))
        val viewLifecycleOwner2 = getViewLifecycleOwner()
        val lifecycleScope = viewLifecycleOwner2.lifecycleScope
        // The outer coroutine is tied to the view lifecycle and is cancelled when the view is
        // destroyed. repeatOnLifecycle runs on the fragment lifecycle, cancelling the collectors
        // on stop and restarting them on each start.
        lifecycleScope.launch {
            this@HomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine so that one suspended collector cannot
                // hold up the others. The collector indices are 0, 1, 2, 4 and 3, in that order.
                launch { viewModel.sectionState.collect(HomeFlowCollector(this@HomeFragment, 0)) }
                launch { viewModel.locationState.collect(HomeFlowCollector(this@HomeFragment, 1)) }
                launch { viewModel.dialogFlow.collect(HomeFlowCollector(this@HomeFragment, 2)) }
                launch { viewModel.navigationEvents.collect(HomeFlowCollector(this@HomeFragment, 4)) }
                launch { viewModel.routeEvents.collect(HomeFlowCollector(this@HomeFragment, 3)) }
            }
        }
    }

    /**
     * Hands the activity to the state holder and starts the error message job
     * in the ViewModel scope.
     */
    fun showMessage() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be called while attached.
        val context: ComponentActivity = this.requireActivity()
        this.stateHolder.onNavigate(context)
        val viewModel = this.viewModel
        // The message is resolved before launching, so the coroutine holds only the string and not
        // the fragment. Because it runs in viewModelScope, the load continues even if the view
        // goes away.
        val string = this.getString(R.string.common_error)
        viewModel.viewModelScope
            .launch {
                FeatureSource(viewModel, string).load()
            }
    }
}
