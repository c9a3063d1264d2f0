package app.actions

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.note.FieldTextWatcher
import app.ui.controls.BottomSheetEventHandler
import app.viewmodel.SavedStateFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import it.mivenia.android.R
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.search.presentation.CardLayout
import it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection
import kotlinx.coroutines.launch

/**
 * Bottom sheet that saves a new search or updates a saved one: its name, active search and
 * alerts. The searches and the entry point come from the arguments that
 * [SearchUpdateHandler] kind 1 reads when it builds the view model.
 */
class SearchEditSheet : BottomSheetDialogFragment() {

    private val viewModelLazy = viewModels<UpdateSearchViewModel> {
        SavedStateFactory(this) { handle -> SearchUpdateHandler(this, 1).invoke(handle) as UpdateSearchViewModel }
    }

    val viewModel: UpdateSearchViewModel
        @JvmName("viewModelValue") get() = viewModelLazy.value

    /** Same as [viewModel], under the name the listeners call. */
    fun getViewModel(): UpdateSearchViewModel = viewModel

    private var _binding: FragmentUpdateSearchBinding? = null

    /**
     * Only valid between onViewCreated and onDestroyView.
     */
    val binding: FragmentUpdateSearchBinding
        @JvmName("bindingValue") get() = _binding ?: throw IllegalStateException("Binding read outside the view lifecycle")

    /** Same as [binding], under the name the listeners call. */
    fun getBinding(): FragmentUpdateSearchBinding = binding

    /**
     * Keeps the typed name in the view model's search (kind 7); the state collector detaches it
     * while it writes the state's name back into the field.
     */
    val nameWatcher: TextWatcher = FieldTextWatcher(this, 7)

    /**
     * Background of the expanded sheet; [BottomSheetEventHandler] kind 6 copies the sheet's own
     * background into it when the sheet expands.
     */
    var progressHelper: MaterialShapeDrawable? = null

    private val bottomSheetCallback = BottomSheetEventHandler(this, 6)

    @Suppress("UNCHECKED_CAST")
    val alertsSection: EditSearchAlertsCardBodySection
        get() = (binding.alertsCard as CardLayout<EditSearchAlertsCardBodySection, View>).body

    @Suppress("UNCHECKED_CAST")
    val activeSearchSection: EditSearchActiveSearchCardBodySection
        get() = (binding.activeSearchCard as CardLayout<EditSearchActiveSearchCardBodySection, View>).body

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_update_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentUpdateSearchBinding.bind(view)
        progressHelper = MaterialShapeDrawable(ShapeAppearanceModel.builder(requireContext(), 0, R.style.shapeappearance_app_bottomsheet).build())
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(bottomSheetCallback)

        binding.nameInput.addTextChangedListener(nameWatcher)
        binding.nameInputLayout.setEndIconOnClickListener(SearchActionClickListener(this, 0))
        binding.closeButton.setOnClickListener(SearchActionClickListener(this, 1))
        binding.updateButton.setOnClickListener(SearchActionClickListener(this, 2))
        binding.saveSearchButton.setOnClickListener(SearchActionClickListener(this, 3))

        activeSearchSection.setOnSwitchActiveSearchClickListener { SearchUpdateHandler(this, 0).invoke(it) }
        alertsSection.setOnSwitchEmailClickListener { SearchUpdateHandler(this, 2).invoke(it) }
        alertsSection.setOnSwitchPushClickListener { SearchUpdateHandler(this, 3).invoke(it) }
        alertsSection.setOnSwitchImmediateClickListener { SearchUpdateHandler(this, 4).invoke(it) }
        alertsSection.setOnSwitchDailyClickListener { SearchUpdateHandler(this, 5).invoke(it) }

        viewLifecycleOwner.lifecycleScope.launch { RepeatOnStartedLambda(this@SearchEditSheet).invoke() }
    }

    /**
     * The callback is removed before super so the dialog's behavior is still reachable.
     */
    override fun onDestroyView() {
        (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding.nameInput.removeTextChangedListener(nameWatcher)
        super.onDestroyView()
        _binding = null
    }

    /** Brings the alerts card, the last block of the sheet, into view. */
    fun scrollToAlerts() {
        ScrollToBottomRunnable(this, 3).run()
    }

    /** Brings the active search card, right below the summary, into view. */
    fun scrollToActiveSearch() {
        ScrollToBottomRunnable(this, 0).run()
    }

    /** Closes the sheet and opens the saved searches filtered on immediate alerts. */
    fun openSavedSearches() {
        SearchUpdateHandler(this, 6).invoke(null)
    }

    /** Closes the sheet so the filters of the search can be edited. */
    fun editFilters() {
        SearchUpdateHandler(this, 7).invoke(null)
    }

    /**
     * Hands the saved (requestCode 1) or updated (requestCode 0) search to the screen that opened
     * the sheet, under the request code as key, then closes the sheet; the results read an update
     * as a saved search updated (action 1, the search under "search_args").
     */
    fun sendResult(requestCode: Int, searchId: Search) {
        setFragmentResult(requestCode.toString(), bundleOf(EXTRA_SEARCH to searchId, "action_selected_args" to 1, "search_args" to searchId))
        dismiss()
    }

    companion object {
        const val EXTRA_SEARCH = "extra_search_args"
    }
}
