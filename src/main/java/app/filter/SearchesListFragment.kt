/*
 * Shows a grid of searches whose kind comes from the SearchListArgs in the arguments bundle:
 * status 1 selects the recent-search empty texts and analytics event, and status 2 the
 * saved-search ones. onCreate builds the SearchesAdapter and listens for parent fragment results.
 * onViewCreated wires the RecyclerView, its spacing, endless paging and the empty view fed by
 * viewModel.emptyViewState, while onStart attaches the scroll listener that onDestroyView removes.
 * Host callbacks come from the context in onAttach and are cleared in onDetach; refresh and
 * clearCount work through viewModel.refreshTrigger.
 */
package app.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.list.EndlessScrollListener
import app.lifecycle.ViewModelHelper
import app.ui.model.EmptyViewData
import app.ui.binding.FragmentViewBindings
import app.callbacks.DeferredAction
import app.analytics2.AnalyticsManager
import sensor.BundleUtils
import app.common.resourceDimensionPixel
import app.main.ListCallbacks
import app.note.SearchesAppContract
import agency.ui.ClickDispatcher
import analytics.event.RecentSearchesEvent
import analytics.event.SavedSearchesEvent
import ads.list.ItemSpacingDecoration
import ads.list.SpanSizeLookup
import ad.detail.AdSpacingDecoration
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentSearchesListBinding
import kotlinx.coroutines.launch

/**
 * Fragment showing a list of searches.
 */
class SearchesListFragment :
    Fragment(R.layout.fragment_searches_list),
    ListingEmptyView.EmptyViewCallback {

    companion object {
        /** A list of searches for [args]; the fragment reads them back from "key_searches_args". */
        fun newInstance(args: SearchListArgs): SearchesListFragment =
            SearchesListFragment().apply {
                // Stored under the same key the args getter reads, so the arguments, and with them
                // the list kind, survive the fragment being recreated.
                arguments = Bundle().apply {
                    putParcelable("key_searches_args", args)
                }
            }
    }

    /**
     * Assigned in onCreate; onViewCreated, which runs later, hands it to the RecyclerView, so
     * reading it before onCreate throws.
     */
    internal lateinit var searchesAdapter: SearchesAdapter

    internal val binding by FragmentViewBindings.lazy(this, FragmentSearchesListBinding::bind)
    private val gridPaddingHorizontal by resourceDimensionPixel(R.dimen.ads_list_item_horizontal_padding)
    private val gridPaddingVertical by resourceDimensionPixel(R.dimen.ads_list_item_vertical_padding)

    /**
     * The factory casts whatever PickerSelectionState(0, this) returns for the saved-state handle;
     * any other type throws ClassCastException on first access to viewModel.
     */
    val viewModel by viewModels<SearchListViewModel> {
        ViewModelHelper.savedStateFactory(this) { handle -> PickerSelectionState(0, this)(handle) as SearchListViewModel }
    }

    /**
     * Throws if the fragment has no arguments or they lack "key_searches_args"; newInstance is
     * what puts them there.
     */
    private val args: SearchListArgs
        get() = BundleUtils.getParcelable(requireArguments(), "key_searches_args", SearchListArgs::class.java)!!

    /** The list arguments, as the view model factory reads them. */
    internal val searchesArgs: SearchListArgs
        get() = args

    /**
     * Both this and host are set in onAttach from the context only when it implements the type,
     * otherwise null, and are cleared in onDetach.
     */
    var listener: ListCallbacks? = null
    private var host: SearchesListHost? = null

    /**
     * Built in onViewCreated with threshold 2 and viewModel.loadNextPage as its action, attached
     * in onStart, then removed and nulled in onDestroyView.
     */
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Registered in a property initializer, so it runs while the fragment is constructed, before
     * it is created, as registerForActivityResult requires; results go to SearchesResultListener.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            contract = SearchesAppContract(24),
            callback = SearchesResultListener(this)
        )

    /** Opens the search editor and hears its result; same as [activityResultLauncher]. */
    internal val editSearchLauncher
        get() = activityResultLauncher

    /** The host told to show the saved ads, when it can. */
    internal val renveLioListener: RenveLioListener?
        get() = activity as? RenveLioListener

    /**
     * Picks icon, texts and action by status: for example, status 2 with hasPermission false gives
     * the mountain icon with the no-permission title, body and action text. Every branch passes
     * the same DeferredAction(hasPermission, this, 1).
     */
    internal fun updateEmptyView(
        hasPermission: Boolean,
        status: Int
    ) {
        val emptyData = when (status) {
            1 -> {
                // Recent searches get a title and body but a null primary action text.
                EmptyViewData(
                    R.drawable.ic_trombonist,
                    getString(R.string.searches_list_empty_recent_title),
                    getString(R.string.searches_list_empty_recent_body),
                    null,
                    DeferredAction(hasPermission, this, 1),
                )
            }

            2 -> {
                val title = if (hasPermission) {
                    getString(R.string.searches_list_empty_saved_title)
                } else {
                    getString(R.string.searches_list_empty_saved_title_no_permission)
                }
                val body = if (hasPermission) {
                    getString(R.string.searches_list_empty_saved_body)
                } else {
                    getString(R.string.searches_list_empty_saved_body_no_permission)
                }
                val primaryAction = if (hasPermission) {
                    getString(R.string.searches_list_empty_saved_action)
                } else {
                    getString(R.string.searches_list_empty_saved_action_no_permission)
                }
                EmptyViewData(
                    R.drawable.ic_mountain_runner_zzz,
                    title,
                    body,
                    primaryAction,
                    DeferredAction(hasPermission, this, 1),
                )
            }

            else -> {
                // Any other status gets icon resource 0 and a title alone.
                EmptyViewData(
                    0,
                    getString(R.string.searches_list_empty_title),
                    null,
                    null,
                    DeferredAction(hasPermission, this, 1),
                )
            }
        }
        binding.emptyView.setEmptyData(emptyData)
        binding.emptyView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        host = context as? SearchesListHost
        listener = context as? ListCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same status goes to the adapter and to SearchesClickListener.
        val actionStatus = args.searchListStatus
        searchesAdapter = SearchesAdapter(
            actionStatus,
            1,
            -1,
            SearchesResultListener(this),
            SearchesResultListener(this),
            SearchesClickListener(actionStatus, this)
        )

        // Results sent under "key_tabs_args" on the parent fragment manager reach
        // SearchesResultListener only while this fragment is at least started, and the
        // registration ends when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "key_tabs_args",
            this,
            SearchesResultListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.createSearchButton.setOnClickListener(ClickDispatcher(this, 29))

        // setup RecyclerView
        val spanCount = resources.getInteger(R.integer.ad_export_max_line_count)
        // The column count is read from a resource: with more than one column,
        // ItemSpacingDecoration receives that count; with one, AdSpacingDecoration uses the
        // padding fields, and toInt drops any fraction from them.
        val layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = SpanSizeLookup(1)
        }

        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            adapter = searchesAdapter

            // item spacing depends on the number of columns
            if (spanCount > 1) {
                addItemDecoration(
                    ItemSpacingDecoration(
                        paddingStart = resources.getDimensionPixelSize(R.dimen.grid_paddings_export_map_start),
                        paddingEnd = resources.getDimensionPixelSize(R.dimen.grid_paddings_export_map_end),
                        paddingTop = resources.getDimensionPixelSize(R.dimen.grid_paddings_export_map_top),
                        paddingBottom = resources.getDimensionPixelSize(R.dimen.grid_paddings_export_map_bottom),
                        marginBottom = resources.getDimensionPixelSize(R.dimen.grid_paddings_export_margin_bottom),
                        spanCount = spanCount
                    )
                )
            } else {
                addItemDecoration(
                    AdSpacingDecoration(
                        horizontal = gridPaddingHorizontal.toInt(),
                        vertical = gridPaddingVertical.toInt()
                    )
                )
            }

            // setup scroll listener for endless scroll
            scrollListener = EndlessScrollListener(layoutManager, { viewModel.loadNextPage() }, null)
                .apply { threshold = 2 }
        }

        // Each filter the button reports is passed to the function that PickerSelectionState(1,
        // this) returns.
        binding.filterButton.setOnFilterClickListener { filter -> PickerSelectionState(1, this)(filter) }

        // The status here is read from viewModel.args, not from the fragment's args; statuses
        // other than 1 and 2 log no event.
        when (viewModel.args.searchListStatus) {
            1 -> AnalyticsManager.trackEvent(RecentSearchesEvent)
            2 -> AnalyticsManager.trackEvent(SavedSearchesEvent)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // each emitted permission flag rebuilds the empty view for the list status.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emptyViewState.collect { hasPermission ->
                updateEmptyView(hasPermission, args.searchListStatus)
            }
        }
        // The list, its filters, progress and routes are followed while the screen is started.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleStartedLauncher(this@SearchesListFragment) }
    }

    override fun onStart() {
        super.onStart()

        // The scroll listener is attached in onStart after dropping any earlier registration, so a
        // stop and restart leave it attached once.
        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    override fun onDestroyView() {
        // Removed before the reference is dropped, so the RecyclerView keeps no listener holding
        // the old layout manager; onViewCreated makes a new one for the next view.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the references taken in onAttach, so the fragment keeps none to the context it is
        // leaving.
        host = null
        listener = null
        super.onDetach()
    }

    override fun refresh() {
        // Refreshes with the current trigger value; after clearCount has set it to null, this does
        // nothing until a value is set again.
        viewModel.refreshTrigger.value?.let { viewModel.refresh(it) }
    }

    override fun clearCount() {
        viewModel.refreshTrigger.value = null
    }

}
