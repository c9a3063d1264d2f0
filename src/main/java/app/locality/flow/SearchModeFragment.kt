package app.locality.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.usecase.AppServiceLocator
import app.locality.flow.SearchModeAdapter as PickerAdapter
import app.helpers.viewBinding
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentSearchModeBinding
import it.mivenia.android.geo.locality.domain.model.SearchMode
import it.mivenia.android.geo.locality.presentation.SearchModeLayoutManager
import kotlinx.coroutines.launch
import app.callbacks.ReferenceDispatcher
import locality.model.LocalityOption
import model.DrawMode
import model.MapMode
import model.NearbyMode

/**
 * Lists the search modes and hands the chosen one to the view model. Host callbacks are optional:
 * whichever interfaces the attaching context implements get wired up, and the rest stay null.
 */
class SearchModeFragment : Fragment(R.layout.fragment_search_mode) {

    internal val binding by viewBinding(FragmentSearchModeBinding::bind)
    val viewModel by viewModels<LocalityViewModel> { app.viewmodel.SavedStateFactory(this) { LocalityScreenLambda(this, 0).invoke(it) as LocalityViewModel } }

    private var hostListener: ErrorMessage? = null
    private var clickListener: ButtonElevationSpec? = null
    private var backListener: HostActivity? = null
    internal var adapter: PickerAdapter? = null

    /**
     * Each cast is independent, so a host that implements none of these interfaces still works and
     * its clicks are simply ignored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostListener = context as? ErrorMessage
        clickListener = context as? ButtonElevationSpec
        backListener = context as? HostActivity
    }

    /**
     * The adapter is created once per fragment rather than per view, so it survives view
     * recreation on the back stack. The recycler view is re-pointed at it in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pickerConfig = AppServiceLocator.getConfig()
        adapter = PickerAdapter(
            config = pickerConfig,
            listener = ::onSearchModeClick
        )
    }

    /**
     * Dropping the host references here means no callback reaches an activity the fragment has
     * left.
     */
    override fun onDetach() {
        super.onDetach()
        hostListener = null
        clickListener = null
        backListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchToolbar.toolbar.setNavigationOnClickListener {
            backListener?.onBackPressed()
        }

        binding.searchToolbar.searchInput.setHint(R.string.search_in_realestate_zone)
        binding.searchToolbar.searchInput.clearFocus()

        // The same column count feeds the layout manager, the span lookup and the decoration. If
        // they disagree, edge spacing lands on the wrong cells.
        binding.recyclerView.apply {
            val columns = resources.getInteger(R.integer.picker_recycler_columns_count)
            adapter = this@SearchModeFragment.adapter
            layoutManager = SearchModeLayoutManager(context, columns).apply {
                spanSizeLookup = SearchModeSpanSizeLookup(columns)
            }
            addItemDecoration(SearchModeItemDecoration(resources, columns))
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) adapter = null
            })
        }

        binding.frequentSearches.setOnShowAllClickListener {
            backListener?.onBackPressed()
        }

        binding.searchToolbar.searchInput.setOnClickListener {
            clickListener?.onEntryPointSelected()
        }
        // The field opens the text search: a finger's first tap clicks it, where an input focusable by touch would only
        // take the focus (and the keyboard) and open nothing.
        binding.searchToolbar.searchInput.isFocusableInTouchMode = false

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // submitList never touches a dead view. States other than WithSearchModes leave the
        // current list as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state is WithSearchModes) {
                    adapter?.submitList(state.modes)
                }
            }
        }
        // A picked mode opens its screen through the host's handler of the locality options.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedSearchModes.collect { mode ->
                val option = when (mode) {
                    DrawMode -> LocalityOption.DRAW
                    MapMode -> LocalityOption.ISO
                    NearbyMode -> LocalityOption.AROUND_ME
                    MetroMode -> LocalityOption.METRO
                    else -> LocalityOption.PLACES
                }
                ReferenceDispatcher(1, this@SearchModeFragment, SearchModeFragment::class.java, "onOptionClick", "onOptionClick(Llocality/model/LocalityOption;)V", 0, 24).invoke(option)
            }
        }
        // The list's and the frequent searches carousel's states, taken while the page is started.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleCollectCoroutine(this))
    }

    private fun onSearchModeClick(item: SearchMode) {
        viewModel.onSearchModeSelected(item)
    }

    /** The host that switches the locality screens between their search modes. */
    interface Navigator {

        /** Shows the text search; [hideSearchInput] hides its input field. */
        fun switchToTextMode2(hideSearchInput: Boolean, isFromEditSearch: Boolean)

        /** Shows the list of localities. */
        fun showListMode2()

        /** Closes the locality search. */
        fun closeSearch()

        /** Shows the search mode, on the map when [isMapMode], starting from [suggestion]. */
        fun showSearchMode(isMapMode: Boolean, suggestion: Any?)

        /** Shows [fragment] under [tag], with the enter animation when [withAnimation]. */
        fun navigateTo(fragment: Fragment, tag: String, withAnimation: Boolean)
    }
}
