/*
 * Shows the text search screen for choosing a locality and wires its toolbar, search field and
 * result list to small listener objects that call back into the fragment. Behaviour comes from the
 * arguments bundle written by newInstance, which the flag properties read. A LocalityFiltersDialog
 * lives from onCreate to onDestroy. onViewCreated registers the listeners and starts a collection
 * tied to the view's lifecycle. On pause the keyboard is hidden and the search container is
 * animated between two margins computed from the padding argument.
 */
package app.locality.flow

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import app.ui.binding.FragmentLocalitySearchBinding
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.widget.SearchInputView
import kotlinx.coroutines.launch
import app.anim.AnimatorUpdateListener
import app.animation.LocalityInterpolator
import app.ext.foldBoolean
import app.lifecycle.DelayedRunnable
import app.locality.filters.LocalityFiltersDialog
import app.locality.metro.MetroSelectFragment
import app.braze.adapters.TextWatcherFactory
import app.ui.binding.viewBinding
import ad2.CallbackAdapter
import app.ui.controls.EditorActionHandler
import app.ui.controls.FocusChangeListener
import app.util3.AppUtils
import app.util3.ContextUtils
import app.viewmodel.savedStateViewModelFactory

class LocalitySearchFragment : Fragment(R.layout.fragment_locality_search) {

    companion object {
        /**
         * Key under which a fragment result on the activity's fragment manager is delivered to
         * this fragment's SearchResultListener.
         */
        const val POP_SCREEN_ACTION = "POP_SCREEN_ACTION"

        private const val SEARCH_INPUT_ANIM_DURATION = 150L
        private const val SEARCHED_ADMINISTRATIVE_LEVEL_ARGS = "administrative_level_args"
        private const val SHOW_CANCEL_ARGS = "is_new_search_args"
        private const val SHOW_PRECISE_SEARCH_ARGS = "is_from_edit_search"
        private const val OPEN_WITH_KEYBOARD = "is_from_search_input"
        private const val PADDING_TOP = "padding_top"

        /**
         * Writes the three flags into a new arguments bundle; the padding and administrative level
         * keys are not set here, so their readers fall back to 0 and null.
         */
        fun newInstance(
            location: Location?,
            isNewSearch: Boolean,
            isFromEditSearch: Boolean,
            openWithSelectedEditText: Boolean
        ) = LocalitySearchFragment().apply {
            val args = Bundle()
            args.putBoolean(SHOW_CANCEL_ARGS, isNewSearch)
            args.putBoolean(SHOW_PRECISE_SEARCH_ARGS, isFromEditSearch)
            args.putBoolean(OPEN_WITH_KEYBOARD, openWithSelectedEditText)
            arguments = args
        }
    }

    /**
     * Created on first access by a factory that hands a SavedStateHandle to
     * LocalitySearchViewModel.create; because of requireContext the first access must come after
     * onAttach.
     */
    val viewModel by viewModels<LocalitySearchViewModel>(
        factoryProducer = {
            savedStateViewModelFactory(this) { handle ->
                LocalitySearchViewModel.create(requireContext(), handle)
            }
        }
    )

    val binding by viewBinding(FragmentLocalitySearchBinding::bind)

    /**
     * Set in onCreate from the three argument flags and cleared in onDestroy.
     */
    var adapter: LocalityFiltersDialog? = null

    /** Opens the filters for a chosen location; null before onCreate and after onDestroy. */
    val filtersDialog: LocalityFiltersDialog?
        get() = adapter

    /**
     * Final top margin of the search container and the margin the pause animation starts from;
     * both are set in onViewCreated and stay 0 until then.
     */
    var contentTopMargin = 0
    var animationStartY = 0

    val isFromEditSearch: Boolean
        get() = arguments?.getBoolean(SHOW_PRECISE_SEARCH_ARGS, false).foldBoolean()

    val openWithSelectedEditText: Boolean
        get() = arguments?.getBoolean(OPEN_WITH_KEYBOARD, false).foldBoolean()

    /** Whether the search was opened from the search input; the same flag as [openWithSelectedEditText]. */
    val isFromSearchInput: Boolean
        get() = openWithSelectedEditText

    /**
     * Unlike the other flags, this one defaults to true when the key is missing from the bundle.
     */
    val isNewSearch: Boolean
        get() = arguments?.getBoolean(SHOW_CANCEL_ARGS, true).foldBoolean()

    val administrativeLevel: Int?
        get() {
            // -1 marks an absent level, so a missing bundle and a missing key both give null.
            val level = arguments?.getInt(SEARCHED_ADMINISTRATIVE_LEVEL_ARGS, -1) ?: -1
            return if (level == -1) null else level
        }

    /**
     * Created on first use and kept for the fragment's lifetime, so after the view is recreated
     * the same watcher is added to the new field.
     */
    val textWatcher: TextWatcher by lazy { TextWatcherFactory(this, 19)() as TextWatcher }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocalitySearchListener) {
            val listener: LocalitySearchListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LocalityFiltersDialog(
            requireContext(),
            isNewSearch,
            isFromEditSearch,
            openWithSelectedEditText
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onPause() {
        // Hides the keyboard and starts the margin animation before the superclass pause runs.
        animateLocalityContainer()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchToolBar.setNavigationIcon(R.drawable.search_tool_bar)
        binding.searchToolBar.setNavigationIconTint(
            ContextUtils.getColorFromAttr(requireContext(), R.attr.colorOnPrimary)
        )
        binding.searchToolBar.setNavigationOnClickListener(SearchActionListener(this, 1))

        val paddingTop = arguments?.getInt(PADDING_TOP, 0) ?: 0

        // The container starts halfway down the extra padding and is animated to its final margin
        (binding.localitySearchContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Example: topMargin 16 and paddingTop 40 give a final margin of 56 and an animation
            // start of 36; with no padding both equal topMargin and the animation leaves the
            // container in place.
            contentTopMargin = topMargin + paddingTop
            animationStartY = topMargin + paddingTop / 2
            setMargins(leftMargin, contentTopMargin, rightMargin, bottomMargin)
        }
        // This fragment is the lifecycle owner, so results are delivered only while it is at least
        // started, and the listener is removed when it is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            POP_SCREEN_ACTION,
            this,
            SearchResultListener(this)
        )
        // Level 9 gets the metro line hint; any other level, or none, gets the general hint.
        when (administrativeLevel) {
            9 -> {
                setupSearchInput(R.string.search_input_metro_line_hint)
            }
            else -> {
                setupSearchInput(R.string.search_input_hint)
            }
        }

        binding.searchListView.setOnLocalityClickListener(SearchResultListener(this))
        binding.searchListView.setOnCitySearchSwipedOffListenerListener(SearchResultListener(this))
        (binding.searchInput.cancelButton as MaterialButton).setOnClickListener(SearchActionListener(this, 0))
        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed and starts again with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleCollectLambda(this, null))
    }

    fun setupSearchInput(hintText: Int) {
        (binding.searchInput.editText as SearchInputView).run {
            addTextChangedListener(textWatcher)
            setHint(hintText)
            // The runnable is posted to the field's message queue, so it runs after this setup
            // finishes rather than immediately.
            post(DelayedRunnable(this@LocalitySearchFragment, 24))
            onFocusChangeListener = FocusChangeListener(this@LocalitySearchFragment, 3)
            // Dismissing the keyboard clears focus, so the focus listener also sees that change.
            setOnKeyboardDismissedListener { clearFocus() }
            setOnEditorActionListener(EditorActionHandler(this@LocalitySearchFragment, 1))
        }
    }

    /** Puts the focus in the search field and opens the keyboard on it. */
    fun focusSearchInput() {
        AppUtils.showKeyboard(binding.searchBar.searchEditText)
    }

    fun openMetroFragment(
        locality: Location?,
        searchedSuggestion: LocalitySearchSuggestion?,
        restoreBottomSheetState: Boolean,
        addToCentersList: Boolean,
        fromChangeSearch: Boolean
    ) {
        // Stays null when the host is not a SearchModeNavigator, and then nothing is shown; a
        // navigator that is not a SelectLocalityActivity makes the cast below throw.
        val navigator = context as? SearchModeNavigator
        val metroFragment = MetroSelectFragment.newInstance(
            locality,
            searchedSuggestion,
            restoreBottomSheetState,
            onMetroSelected = false,
            addToCentersList,
            fromChangeSearch
        )
        if (navigator != null) {
            (navigator as SelectLocalityActivity).showFragment(metroFragment, "SelectMetroFragment", true)
        }
    }

    fun animateLocalityContainer() {
        AppUtils.hideKeyboard(binding.searchInput.editText as SearchInputView)
        val container = binding.localitySearchContainer
        // Moves the container's margin from animationStartY to contentTopMargin over 150 ms, with
        // the update listener receiving each value.
        ValueAnimator.ofInt(animationStartY, contentTopMargin).apply {
            interpolator = LocalityInterpolator(1)
            addUpdateListener(AnimatorUpdateListener(container, 9))
            duration = SEARCH_INPUT_ANIM_DURATION
        }.start()
    }
}
