package search.results

import ads.list.AdAdapter
import app.summary.AdSummaryMapper
import ads.list.AdLoadMode
import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.advertiser.AdvertiserEvents
import app.advertiser.ContactAgencyListResultInput
import app.advertiser.ContactAgencyNavigator
import app.analytics2.EntryPoint
import app.common.createBundle
import app.common.dimension
import app.usecase.AppServiceLocator
import app.detail.DetailNavigator
import app.empty.EmptyStateFactory
import app.fragment.FragmentResultHelper
import app.graphics.DrawableUtils
import androidx.activity.result.ActivityResultLauncher
import app.launch.LauncherUtils
import app.lifecycle.ViewModelHelper
import app.logging.Logger
import app.main.HomeCallbacks
import app.main.ListCallbacks
import app.mapsearch.MapSearchFragment
import app.messaging.compose.ComposerUtils
import app.navigation.FavoriteListener
import app.navigation.SortListener
import app.note.MultiResultContract
import app.pricing.AdTelreTroState
import app.theme.attrs.ColorUtils
import app.ui.controls.BackPressedHandler
import app.ui.model.ContactArguments
import app.units.Dimensions
import app.viewbinding.FragmentViewBindings
import telviro.TelviRoResultInput
import it.mivenia.android.MainActivity
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.ActivityMainBinding
import it.mivenia.android.core.databinding.FragmentSearchResultsBinding
import it.mivenia.android.utils.LockableBottomSheetBehavior
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import location.Location
import model.ContactItem

class SearchResultsFragment : Fragment(R.layout.fragment_search_results), AdvertiserEvents {
    companion object {
        private const val REQUEST_KEY_SEARCH_RESULTS = "search_results_request_key"
        private const val REQUEST_KEY_BOTTOM_SHEET_OFFSET = "bottom_sheet_offset_key"

        /** Moves the bars as if the list sheet [view] of [fragment] stood at [slideOffset], as the sheet callback does. */
        @JvmStatic
        fun applySlideOffset(fragment: SearchResultsFragment, view: View, slideOffset: Float) {
            fragment.applySlideOffset(view, slideOffset)
        }
    }

    /**
     * Kind 1 builds the binding from this fragment's view. NO_OP, kind 0, is used once the view
     * binding is torn down.
     */
    internal val binding: FragmentSearchResultsBinding by FragmentViewBindings.viewBinding(
        this,
        SearchResultsBinder(1),
        SearchResultsBinder.NO_OP
    )
    /** The views of the results screen, as the screen's collectors read them; same as [binding]. */
    fun getBinding(): FragmentSearchResultsBinding = binding

    /** The results' view model, as the screen's Java callbacks read it; same as [viewModel]. */
    fun getViewModel(): SearchResultsViewModel = viewModel

    /** Opens the contact form and options of a result's advertiser; none while no host is attached. */
    var contactHandler: ContactHandler? = null

    internal val viewModel: SearchResultsViewModel by viewModels {
        ViewModelHelper.savedStateFactory(this) { handle -> SearchResultsActionHandler(this, 0).invoke(handle) as SearchResultsViewModel }
    }

    /**
     * Each launcher must be registered during construction, before the fragment is created, as the
     * Activity Result API requires. The number passed in selects the result contract.
     */
    private val adDetailLauncher = registerForActivityResult(MultiResultContract(18)) { result -> viewModel.onAdDetailResult(result) }
    private val loginLauncher = registerForActivityResult(MultiResultContract(8)) { result -> viewModel.onLoginResult(result) }
    internal val filtersLauncher = registerForActivityResult(MultiResultContract(1)) { result -> viewModel.onFiltersResult(result) }
    private val saveSearchLauncher = registerForActivityResult(MultiResultContract(17)) { result -> viewModel.onSaveSearchResult(result) }
    private val messagesLauncher = registerForActivityResult(MultiResultContract(15)) { result -> viewModel.onMessagesResult(result) }
    // The login opened from the results comes back to the results' handler of the login (6), which replays the heart or hide kept for it.
    private val galleryLauncher = registerForActivityResult(MultiResultContract(24), SearchResultsEventHandler(this, 6))
    private val telviRoLauncher = registerForActivityResult(MultiResultContract(28)) { result -> viewModel.onTelviRoResult(result) }
    private val contactLauncher = registerForActivityResult(MultiResultContract(19)) { result -> viewModel.onContactResult(result) }
    private val alertLauncher = registerForActivityResult(MultiResultContract(16)) { result -> viewModel.onAlertResult(result) }
    private val mapLauncher = registerForActivityResult(MultiResultContract(11)) { result -> viewModel.onMapResult(result) }

    /** The launcher of the advertiser contact list (contact list input); same as [contactLauncher]. */
    internal val resultLauncher1: ActivityResultLauncher<Any>
        get() = contactLauncher

    /** The launcher of the pickers (picker input); same as [loginLauncher]. */
    internal val resultLauncher2: ActivityResultLauncher<Any>
        get() = loginLauncher

    /** The launcher of the multi-select pickers; same as [loginLauncher], the picker contract. */
    internal val resultLauncher3: ActivityResultLauncher<Any>
        get() = loginLauncher

    /** The launcher of the expandable pickers; same as [loginLauncher], the picker contract. */
    internal val resultLauncher4: ActivityResultLauncher<Any>
        get() = loginLauncher

    /** The launcher of the save search editor (edit search input); same as [mapLauncher]. */
    internal val resultLauncher5: ActivityResultLauncher<Any>
        get() = mapLauncher

    /** The launcher of screens started from an intent (activity starter input); same as [alertLauncher]. */
    internal val intentLauncher: ActivityResultLauncher<Any>
        get() = alertLauncher

    /** The launcher of plain intents, such as the login; same as [galleryLauncher]. */
    internal val lazyValue2: ActivityResultLauncher<Any>
        get() = galleryLauncher

    /** The pickers of the filters opened over the results, built on first use; see [SearchResultsCallback]. */
    internal val lazyValue: Lazy<app.callbacks.PickerLauncher> = lazy { SearchResultsCallback(this, 0).invoke() as app.callbacks.PickerLauncher }

    private val detailNavigator by lazy { DetailNavigator(this) }

    private val backPressedHandler = BackPressedHandler(this)

    private val bottomSheetCallback = BottomSheetStateListener(this)

    private val columnCount by dimension(R.dimen.adlist_grid_cols)
    private val bottomSheetOffset by dimension(R.dimen.bottom_sheet_offset)
    private val fabOffset by dimension(R.dimen.ad_list_open_carousel_fab_offset)
    private val peekHeight by dimension(R.dimen.ad_list_peek_height)

    private var contactNavigator: ContactAgencyNavigator? = null
    private var mapListener: ListCallbacks? = null
    private var listListener: HomeCallbacks? = null
    private var favoriteListener: FavoriteListener? = null
    private var sortListener: SortListener? = null
    private var callbacks: SearchResultContract? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    internal var bottomSheetBehavior: LockableBottomSheetBehavior<*>? = null
    internal lateinit var adAdapter: AdAdapter

    /**
     * The host the results navigate through (the main activity), null while detached or hosted
     * by an activity of another kind.
     */
    internal val navigationHost: SearchResultContract?
        get() = callbacks

    /** The host told of ads saved or removed from the results; null when the host offers none. */
    internal val adActionListener: AdActionListener?
        get() = activity as? AdActionListener

    /** The host showing the search feedback survey; null when the host offers none. */
    internal val searchFeedbackHost: SearchFeedbackHost?
        get() = activity as? SearchFeedbackHost

    /** The host showing messages over the results; null when the host offers none. */
    internal val messageHost: ResultsMessageHost?
        get() = activity as? ResultsMessageHost

    /** The host moving its bottom sheet; null when the host offers none. */
    internal val sheetController: ResultsSheetController?
        get() = activity as? ResultsSheetController

    /** The host the breadcrumb routes are sent to (the main activity); same as [navigationHost]. */
    internal val navBreadcrumb: SearchResultContract?
        get() = callbacks

    /** Same as [navigationHost]. */
    internal val activityNavigator: SearchResultContract?
        get() = callbacks

    /**
     * The search box heading the results; it takes clicks only while the toolbar header state
     * enables it.
     */
    internal val headerView: View
        get() = binding.polymorphicView

    /** Moves the bottom bar and the child fragments as if the list sheet [view] stood at [slideOffset]. */
    internal fun applySlideOffset(view: View, slideOffset: Float) {
        onBottomSheetSlide(view, slideOffset)
    }

    // Hides the activity's bottom bar while the list sheet is dragged up
    private fun onBottomSheetSlide(view: View, slideOffset: Float) {
        // Clamps the offset at 0.5, so the bar moves through its full height over the first half
        // of the drag. At offset 0 the translation equals the bar's height; from 0.5 up it is 0.
        val offset = if (slideOffset < 0.5f) slideOffset else 0.5f
        val callbacks = callbacks
        if (callbacks != null) {
            // Assumes any host that implements SearchResultContract is a MainActivity; other hosts
            // would throw here.
            val activity = callbacks as MainActivity
            val translation = (1 - offset * 2) * (activity.requireBinding() as ActivityMainBinding).bottomNavigation.height
            (activity.requireBinding() as ActivityMainBinding).bottomNavigation.translationY = translation
        }
        // Runs even without a host, so child fragments still learn the sheet's new position.
        publishBottomSheetOffset(view)
    }

    override fun onOpenDetail(contactArgs: ContactItem) {
        val input = ContactAgencyListResultInput(contactArgs as ContactArguments)
        LauncherUtils.launch(contactLauncher, input, requireActivity())
    }

    override fun onOpenMap(state: Location) {}

    override fun onOpenLink(contactArgs: ContactItem) {
        val intent = TelviRoActivity.createIntent(requireContext(), contactArgs as ContactArguments)
        val input = TelviRoResultInput(intent)
        LauncherUtils.launch(telviRoLauncher, input, requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each safe cast leaves its listener null when the host does not implement that interface.
        callbacks = context as? SearchResultContract
        mapListener = context as? ListCallbacks
        sortListener = context as? SortListener
        listListener = context as? HomeCallbacks
        favoriteListener = context as? FavoriteListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()
        // Passing the fragment as lifecycle owner removes the back callback automatically when the
        // fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, backPressedHandler)

        contactNavigator = ContactAgencyNavigator(this, ComposerUtils.createIndexer(activity))
        // The selected filters ("1003") and the save search sheet's alerts banner ("2") go to their click handler kinds;
        // the other request keys send their results to the same view model handler.
        FragmentResultHelper.setResultListener(this, "1") { requestKey, bundle ->
            viewModel.onFragmentResult(requestKey, bundle)
        }
        FragmentResultHelper.setResultListener(this, "2", SearchResultsClickHandler(this, 7))
        FragmentResultHelper.setResultListener(this, "3") { requestKey, bundle ->
            viewModel.onFragmentResult(requestKey, bundle)
        }
        FragmentResultHelper.setResultListener(this, "9002") { requestKey, bundle ->
            viewModel.onFragmentResult(requestKey, bundle)
        }
        FragmentResultHelper.setResultListener(this, "1003", SearchResultsClickHandler(this, 4))
        // The update search sheet's answer ("0"): the saved search it updated (kind 5, action 1).
        FragmentResultHelper.setResultListener(this, "0", SearchResultsClickHandler(this, 5))

        // Initialize Ad Adapter used in ListView
        val isGrid = resources.getInteger(R.integer.preprod_grid_columns) > 1
        val maxSpans = columnCount
        val isContractEnabled = AppServiceLocator.getConfig().isContractEnabled()
        adAdapter = AdAdapter(
            AdLoadMode.SEARCH_RESULTS,
            isGrid,
            true,
            0,
            maxSpans,
            1,
            { view, action, ad -> viewModel.onEmailAction(view, action, ad) },
            { ad, position -> viewModel.onOpenDetail(ad, position) },
            { ad, credentials -> viewModel.onAdConsent(ad, credentials) },
            null,
            { viewModel.changeViewType() },
            null,
            { ad -> viewModel.onAdExpand(ad) },
            { direction -> viewModel.trackVerticalSwipe(direction) },
            { block -> viewModel.trackExpireAdsTip(block) },
            { result -> viewModel.accountResetAutoMute(result) },
            { ad, video -> viewModel.openYouTubeVideoDetail(ad, video) },
            { ad -> viewModel.onAdShown(ad) },
            isContractEnabled,
            { viewModel.trackHideResultsBox() },
        )
    }

    override fun onDestroyView() {
        // Listeners hold the old view tree; removing them here keeps later layout or slide events
        // from reaching a destroyed binding.
        binding.appbarLayout.removeOnLayoutChangeListener(layoutChangeListener)
        layoutChangeListener = null

        binding.menuItemDetail.detachFromScrollingView()
        binding.filterButtonSecondary.detachFromScrollingView()

        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)

        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops references to the host so they are not kept past detach.
        callbacks = null
        mapListener = null
        sortListener = null
        listListener = null
        favoriteListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An app bar layout change moves the sheet relative to the screen, so the offset is
        // published again.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            publishBottomSheetOffset(binding.bottomSheet.container)
        }
        binding.appbarLayout.addOnLayoutChangeListener(listener)
        layoutChangeListener = listener

        (BottomSheetBehavior.from(binding.bottomSheet.container) as LockableBottomSheetBehavior<*>).apply {
            bottomSheetBehavior = this
            addBottomSheetCallback(bottomSheetCallback)
            setPeekHeight(this@SearchResultsFragment.peekHeight)
            J(false)
        }

        binding.menuItemDetail.apply {
            text = getString(R.string.ad_list_open)
            val context = requireContext()
            val iconColor = ColorUtils.iconColor(this@SearchResultsFragment)
            icon = DrawableUtils.tint(
                DrawableUtils.getDrawable(context, R.drawable.svg_ic_dinamic_arrow_up_black),
                iconColor
            )
            setExtendMotionSpecResource(R.animator.mtrl_fab_transformation_sheet_expand_spec)
            setShrinkMotionSpecResource(R.animator.mtrl_fab_transformation_sheet_collapse_spec)
            attachToScrollingView(binding.bottomSheet.adsView.getAdsView())
            setOnClickListener {
                viewModel.onOpenListClicked()
            }
        }

        binding.filterButtonSecondary.apply {
            // Lifts the secondary button above the collapsed sheet. For example, a peek of 200 px
            // with an offset of 16 px gives a translationY of -216.
            translationY = -(peekHeight + fabOffset).toFloat()
            setExtendMotionSpecResource(R.animator.mtrl_fab_transformation_collapse_spec)
            setShrinkMotionSpecResource(R.animator.mtrl_fab_transformation_expand_spec)
            attachToScrollingView(binding.bottomSheet.adsView.getAdsView())
            setOnClickListener {
                viewModel.onCloseListClicked()
            }
        }

        binding.bottomSheet.adsView.apply {
            adAdapter.entryPoint = EntryPoint.SearchResultsList
            setAdapter(adAdapter)
            setOnLoadMoreAdsListener { viewModel.onLoadMoreAds() }
            setOnScrollTopReachedListener { viewModel.onScrollTopReached() }
            setOnScrollBottomReachedListener { viewModel.onScrollBottomReached() }

            //Add padding to list to make it scrollable at the bottom
            val paddingBottom = peekHeight
            val listBinding = this.binding
            listBinding.recyclerView.also { recyclerView ->
                recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, paddingBottom)
                recyclerView.setClipToPadding(false)
            }

            val emptyState = EmptyStateFactory(requireContext(), false).create(3, false, false, false, false, false)

            emptyState?.let { setupEmptyView(it) }

            listBinding.scrollView.isVisible = false
            listBinding.emptyView.updateLayoutParams<FrameLayout.LayoutParams> {
                // Places the empty view near the top, 40 dp down, so it stays visible above the
                // collapsed sheet.
                gravity = Gravity.TOP or Gravity.TOP
                topMargin = Dimensions.dpToPx(40)
            }
        }

        val tag = "MapSearchFragment"
        // Adds the map only when it is absent. After recreation the fragment manager restores the
        // existing map, and adding another would stack two.
        if (childFragmentManager.findFragmentByTag(tag) as? MapSearchFragment == null) {
            // allowStateLoss lets the commit go through even after state has been saved, at the
            // cost of possibly losing it.
            childFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)
                this@SearchResultsFragment.reenterTransition = Fade().addTarget(binding.fragmentContainer)
                add(R.id.fragment_container, MapSearchFragment.newInstance(), tag)
            }
        }

        val params = binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as AppBarLayout.Behavior?)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            // Blocks dragging the app bar by touch, so the sheet alone controls scrolling.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
        })

        binding.polymorphicView.setOnClickListener {
            viewModel.onSearchBoxClicked()
        }
        binding.filterButton.setOnClickListener {
            viewModel.onFiltersClicked()
        }
        binding.saveSearchButton.setOnClickListener(SearchResultsClickListener(this, 3))

        binding.chipFilters.setOnFilterClickListener { filter ->
            viewModel.onChipFilterClicked(filter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, so the adapter is not updated off
            // screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each row carries the user's first contact about its ad (none for an ad never
                // contacted), which its contact buttons and caption follow, and the status the
                // device keeps for its ad (0 for none), which its heart shows.
                combine(viewModel.adsState, viewModel.contactsByAd, viewModel.storedStatuses) { state, contacts, statuses ->
                    state.ads.mapNotNull { item -> item.ad?.let { ad -> AdSummaryMapper.buildSummary(ad, statuses[ad.id] ?: 0, null, privacyState = contacts[ad.remoteId]) } }
                }.collect { ads -> adAdapter.submitList(ads) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A row's contact buttons: the visit booking and the contact form open through the
                // contact navigator, the thread the user already has with the advertiser through
                // its loader.
                viewModel.listActions.collect { action ->
                    when (action) {
                        is ResultsListAction.BookVisit -> contactNavigator?.onEmailClick(action.contact)
                        is ResultsListAction.MessageAdvertiser -> contactNavigator?.onWebsiteClick(action.contact)
                        is ResultsListAction.OpenThread -> SearchResultsActionHandler(this@SearchResultsFragment, 5).invoke(action.contact)
                        else -> return@collect
                    }
                    viewModel.listActions.value = null
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { CollectWhenStartedJob(this@SearchResultsFragment).run() }

        val viewModel = viewModel
        // Loads only when no ads are held. A view model that survived recreation keeps its ads,
        // and loading again would duplicate the first page.
        if (viewModel.getAdsState().ads.isEmpty()) {
            Logger.debug("SearchResultsViewModel", "onFirstLoad")
            viewModel.viewModelScope.launch {
                viewModel.loadFirstPage()
            }
        }
    }

    // Tells the child fragments how much of the screen the list sheet covers
    fun publishBottomSheetOffset(view: View) {
        // Adds the part of the sheet showing below its top edge to a fixed offset. For example,
        // with a height of 1000, a top of 600 and an offset of 16, the result is 416.
        val offset = bottomSheetOffset + (view.height - view.top)
        childFragmentManager.setFragmentResult(
            REQUEST_KEY_SEARCH_RESULTS,
            createBundle(REQUEST_KEY_BOTTOM_SHEET_OFFSET to offset)
        )
    }
}
