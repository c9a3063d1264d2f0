/*
 * Shows a tab bar over a pager whose swiping is off, so pages change only when a rendered state
 * moves them. The fragment reads its starting entry point from its arguments and shares an
 * activity-scoped TabsViewModel. On each view start it collects that model's states and effects.
 * States whose selection disagrees with the model's selected position are dropped, and the rest
 * build the tabs once, then update them in place and point the pager at the selected tab. Tab taps
 * and accepted effects go back to the model through selectTab, and the position it saves feeds the
 * next state.
 */
package app.tabs

import ad.detail.TabSelectionListener
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.advertiser.SwitchFunction
import app.dispatch.ViewStateCollector
import app.analytics2.EntryPoint
import app.core.R
import app.core.databinding.FragmentTabsBinding
import app.listing.state.AdsItem
import app.listing.state.SearchesItem
import app.pager.PagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout.Tab
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TabsFragment : androidx.fragment.app.Fragment(R.layout.fragment_tabs) {

    internal val binding by viewBinding(FragmentTabsBinding::bind)

    /**
     * Scoped to the activity, so fragments of the same activity that ask this way get the same
     * instance; the saved-state handle is created from the factory's creation extras.
     */
    internal val viewModel: TabsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory { initializer { SwitchFunction(this@TabsFragment, 3).invoke(createSavedStateHandle()) as TabsViewModel } } },
    )

    /**
     * Entry point sent with every tab selection the user makes; null until a favourites result
     * arrives, then replaced by each later one.
     */
    internal var entryPoint: EntryPoint? = null
    /**
     * Starting entry point from the arguments; renderEffects may swap it to SavedSearches after
     * showing its toast, so that toast shows once until onCreate runs again.
     */
    internal var initialTab: EntryPoint? = null

    /** The adapter of the tab pages; built once a view, from the view's first tabs state. */
    internal var tabsPagerAdapter: PagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments hold nothing readable under KEY_ARGS.
        val args = requireArguments().readParcelable<TabsArgs>(KEY_ARGS)!!
        initialTab = args.entryPoint
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each new view so an adapter from an earlier view is not reused.
        tabsPagerAdapter = null

        // Swipes are off; the page changes only through setCurrentItem in renderUiState.
        binding.pager.isUserInputEnabled = false
        // A tap reports the tab's position with the current entryPoint; selectTab ignores the
        // position already selected, so a selection that matches the model tracks nothing.
        binding.tabLayoutNav.addOnTabSelectedListener(TabSelectionListener {
            viewModel.selectTab(it, entryPoint)
        })

        listenFragmentResultFromActivityWithOwner(
            KEY_ARGS,
            // The tab asked for is selected and its page handed the result (its tabs, with the Searches page's filter).
            onResult = { TabsResultListener(this, 0).invoke(KEY_ARGS, it) }
        )

        // Keeps the entry point a favourites result carries, for the next tab selection.
        listenFragmentResultFromActivityWithOwner(
            KEY_FAVOURITE_ENTRY_POINT,
            onResult = {
                entryPoint = it.readParcelable<EntryPoint>(KEY_FAVOURITE_ENTRY_POINT)
            }
        )

        // Every time the view resumes, the stored entry point becomes Chat.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                EntryPointStorage.set(EntryPoint.Chat)
            }
        })

        // Both state collectors read currentUiState, so each sees only states that agree with
        // selectedTab.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentUiState.collect(ViewStateCollector(this@TabsFragment, 29))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                renderUiState()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This loop follows the fragment's own lifecycle, not the view's, while it runs in the
            // view's scope.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                renderEffects()
            }
        }
    }

    /**
     * The view model's states, less one kept from before the last selection (the page was away when its tab was asked
     * for): the pages and tabs shown from it would select its old tab again.
     */
    private val currentUiState
        get() = viewModel.uiState.filter { state -> state.tabItems.all { it.isSelectedItem == (it.position == viewModel.selectedTab.value) } }

    /**
     * Builds the tabs on the first state for a view and updates them in place after that, then
     * moves the pager to the selected tab, or to page 0 when none is selected. collectLatest drops
     * a render still running when a newer state arrives.
     */
    private suspend fun renderUiState() {
        currentUiState
            .collectLatest { (tabItems) ->
                if (binding.tabLayoutNav.tabCount == 0) {
                    tabItems.mapNotNull {
                        with(binding.tabLayoutNav.newTab()) {
                            when (it) {
                                is AdsItem -> {
                                    setText(R.string.saved_ads)
                                    setIcon(R.drawable.tab_icon_selector)
                                    setIconVisible(it.isBadgeVisible)
                                    binding.tabLayoutNav.addTab(this, it.isSelectedItem)
                                }
                                is SearchesItem -> {
                                    setText(R.string.searches)
                                    setIcon(R.drawable.searches_tab_selector1)
                                    setIconVisible(it.isBadgeVisible)
                                    binding.tabLayoutNav.addTab(this, it.isSelectedItem)
                                }
                            }
                            // The label layout is picked by the item's position; positions other
                            // than 0 and 1 keep the default.
                            when (it.position) {
                                0 -> setTabLabelLayout(0)
                                1 -> setTabLabelLayout(1)
                            }

                            // Paired with the tab's index in the layout once it has been added, so
                            // the pager index follows the order in which tabs were added.
                            location to it.isSelectedItem
                        }
                    }
                        .onEach { (index, isSelected) ->
                            if (isSelected) {
                                binding.pager.setCurrentItem(index, false)
                            }
                        }
                        .let { selections ->
                            if (selections.none { (_, isSelected) -> isSelected }) {
                                binding.pager.setCurrentItem(0, false)
                            }
                        }
                } else {
                    // Items up to the current tab count update the existing tabs by index, and
                    // items past it become new tabs. Example: 2 tabs and 3 items give 2 oldTabs
                    // and 1 newTab.
                    val oldTabs = tabItems.take(binding.tabLayoutNav.tabCount)
                    val newTabs = tabItems.drop(binding.tabLayoutNav.tabCount)

                    oldTabs.mapIndexedNotNull { index, tab ->
                        binding.tabLayoutNav.getTabAt(index)?.let {
                            when (tab) {
                                is AdsItem -> {
                                    it.setText(R.string.saved_ads)
                                    it.setIcon(R.drawable.tab_icon_selector)
                                    it.setIconVisible(tab.isBadgeVisible)
                                }
                                is SearchesItem -> {
                                    it.setText(R.string.searches)
                                    it.setIcon(R.drawable.searches_tab_selector1)
                                    it.setIconVisible(tab.isBadgeVisible)
                                }
                            }

                            // Here the layout is picked by the tab's place in the layout, where
                            // the first build uses the item's position.
                            when (it.location) {
                                0 -> it.setTabLabelLayout(0)
                                1 -> it.setTabLabelLayout(1)
                            }

                            index to tab.isSelectedItem
                        }
                    }
                        .plus(
                            newTabs.mapNotNull {
                                with(binding.tabLayoutNav.newTab()) {
                                    when (it) {
                                        is AdsItem -> {
                                            setText(R.string.saved_ads)
                                            setIcon(R.drawable.tab_icon_selector)
                                            setIconVisible(it.isBadgeVisible)
                                            // Added without selecting, unlike the first build; the
                                            // pager is still moved below when the item is
                                            // selected.
                                            binding.tabLayoutNav.addTab(this)
                                        }
                                        is SearchesItem -> {
                                            setText(R.string.searches)
                                            setIcon(R.drawable.searches_tab_selector1)
                                            setIconVisible(it.isBadgeVisible)
                                            binding.tabLayoutNav.addTab(this)
                                        }
                                    }
                                    when (it.position) {
                                        0 -> setTabLabelLayout(0)
                                        1 -> setTabLabelLayout(1)
                                    }

                                    location to it.isSelectedItem
                                }
                            }
                        )
                        .onEach { (index, isSelected) ->
                            if (isSelected) {
                                binding.pager.setCurrentItem(index, false)
                            }
                        }
                        .let { selections ->
                            if (selections.none { (_, isSelected) -> isSelected }) {
                                binding.pager.setCurrentItem(0, false)
                            }
                        }
                }
            }
    }

    /**
     * Handles one-off effects and skips nulls; a newer effect cancels the handling of one still
     * running.
     */
    private suspend fun renderEffects() {
        viewModel
            .effects
            .collectLatest {
                if (it != null) {

                    when (it) {
                        is TabsEffect.NavigateToListing -> {
                            // A my-ads listing asked for while the screen started at RenveLio only
                            // shows a centred toast. initialTab then becomes SavedSearches, so the
                            // same effect later selects its tab. Example: two NavigateToListing(1,
                            // null, true, false) effects give the toast, then selectTab(1, null).
                            if (it.isMyAds && initialTab == EntryPoint.RenveLio) {
                                toastInCenter(getString(R.string.adsSelection_noResults).toText())
                                initialTab = EntryPoint.SavedSearches
                            } else {
                                // Effects marked viaEvent leave the tab as it is.
                                if (!it.viaEvent) {
                                    viewModel.selectTab(it.position, it.entryPoint)
                                }
                            }
                        }
                    }

                }
            }
    }

    /**
     * Reads the tab's index in its layout; the setter discards any value.
     */
    private var Tab.location: Int
        get() {
            return position
        }
        private set(value) {}

    /**
     * Adjusts views inside the tab layout's first child for label layout 0 or 1; the receiver tab
     * itself is not read.
     */
    private fun Tab.setTabLabelLayout(position: Int) {
        when (position) {
            0 -> with(binding.tabLayoutNav.getChildAt(0) as ViewGroup) {
                children
                    .find {
                        it is FrameLayout
                    }
                    ?.let {
                        // Measured at exactly 48 by 48 pixels, then moved left by a quarter of the
                        // measured width: 48 / 4 gives x = -12.
                        it.measure(
                            makeMeasureSpec(48, MeasureSpec.EXACTLY),
                            makeMeasureSpec(48, MeasureSpec.EXACTLY)
                        )
                        it.x = (-it.measuredWidth / 4).toFloat()
                    }

                children
                    .find {
                        it is ViewGroup
                    }
                    ?.let {
                        (it as ViewGroup).children.forEach { view ->
                            if (view is AppCompatTextView) {
                                // End margin cleared on every text view directly inside the first
                                // ViewGroup child.
                                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    marginEnd = 0
                                }
                            }
                        }
                    }
            }
            // Layout 1 only clears the text margins; the frame keeps its size and place.
            1 -> with(binding.tabLayoutNav.getChildAt(0) as ViewGroup) {
                children
                    .find {
                        it is ViewGroup
                    }
                    ?.let {
                        (it as ViewGroup).children.forEach { view ->
                            if (view is AppCompatTextView) {
                                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    marginEnd = 0
                                }
                            }
                        }
                    }
            }
        }
    }

    companion object {
        private const val KEY_FAVOURITE_ENTRY_POINT = "key_favourites_entry_point"
        /**
         * Bundle key for the arguments built by args() and for the fragment result read in
         * onViewCreated.
         */
        private const val KEY_ARGS = "key_tabs_args"
        private const val KEY_TAB_ADAPTER_POSITION = "args_tab_position"

        /**
         * Wraps the entry point in a parcelable under KEY_ARGS for the fragment's arguments.
         */
        internal fun args(entryPoint: EntryPoint?): Bundle {
            return bundleOf(
                KEY_ARGS to Args(entryPoint = entryPoint)
            )
        }

        @Parcelize
        private class Args(
            var entryPoint: EntryPoint?
        ) : Parcelable
    }
}
