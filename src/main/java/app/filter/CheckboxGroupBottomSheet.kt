package app.filter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.helpers.viewBinding
import app.ui.binding.BottomSheetHeaderBinding
import app.ui.binding.FragmentCheckboxGroupBinding
import app.ui.controls.BottomSheetEventHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import it.mivenia.android.R
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.save.SaveButtonObserver

private const val SELECTED_CHECKBOXES = "selected_checkboxes"
private const val TITLE_KEY = "title"

/**
 * Bottom sheet that lets the user tick options of one filter and hands the chosen set back through
 * its view model when confirmed.
 */
class CheckboxGroupBottomSheet : BottomSheetDialogFragment() {
    lateinit var dialogHelper: MaterialShapeDrawable
    internal val binding by viewBinding(FragmentCheckboxGroupBinding::bind)

    private val bottomSheetHeaderBinding by viewBinding(BottomSheetHeaderBinding::bind)

    /**
     * The view model reads its inputs through the saved state handle, which starts from the fragment
     * arguments; SearchFragmentLambda puts the selection mode and the filter data there under the
     * keys the view model reads.
     */
    val viewModel: CheckboxGroupViewModel by viewModels {
        viewModelFactory {
            initializer {
                SearchFragmentLambda(this@CheckboxGroupBottomSheet, 0).invoke(createSavedStateHandle()) as CheckboxGroupViewModel
            }
        }
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView, so each view instance attaches the
     * callback exactly once.
     */
    private val bottomSheetCallback = BottomSheetEventHandler(this, 2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_checkboxes, container, false)

    /**
     * Unregistering before super keeps the dialog behavior from calling back into a destroyed
     * view.
     */
    override fun onDestroyView() {
        (dialog as BottomSheetDialog).behavior.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogHelper = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(requireContext(), 0, R.style.shapeappearance_app_bottomsheet).build()
        )

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(bottomSheetCallback)

        bottomSheetHeaderBinding.apply {
            textView.text = requireArguments().getString(TITLE_KEY)
            imageView.setOnClickListener { dismiss() }
        }

        // The result is published before dismissing so the new filter map is set while the view
        // model still exists.
        binding.confirmButton.setOnClickListener {
            viewModel.publishResult()
            dismiss()
        }

        // Being lazy, this creates the observer on first access, which needs the binding; it must
        // not run before the view exists.
        saveObserver.value?.save()

        // Forces the sheet fully open on show instead of the default partially collapsed state.
        dialog?.setOnShowListener {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts on recreation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                binding.checkboxList.submitList(it)
            }
        }
    }

    private val saveObserver = lazy<SaveButtonObserver?> {
        SaveButtonObserver(
            button = binding.confirmButton,
            viewModel = viewModel,
            selectedItemsFlow = viewModel.uiState
        )
    }

    /**
     * The non-deprecated getSerializable overload exists only from API 33; older devices use the
     * deprecated one. Missing arguments throw on the forced unwrap.
     */
    @Suppress("DEPRECATION")
    val selectedCheckboxes: Map<*, *>
        get() = requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) getSerializable(SELECTED_CHECKBOXES, Serializable::class.java)
            else getSerializable(SELECTED_CHECKBOXES)
        }!! as Map<*, *>

    /** The filter's flat data map ("count", "key0", "value0", ...) the sheet was opened with. */
    fun filterValues(): Map<*, *> = selectedCheckboxes

    /** The option at [index] of the filter data: its key, and its label ("label<index>", else the key). */
    fun checkboxAt(index: Int): FilterOption {
        val data = filterValues()
        val key = data["key$index"]?.toString().orEmpty()
        return FilterOption(index, key, data["label$index"]?.toString() ?: key)
    }

    /** A box was checked or unchecked: the selection can now be confirmed. */
    fun onCheckboxChanged() {
        binding.confirmButton.isEnabled = true
    }

    /** The category grid was laid out: the sheet opens fully so that every box shows. */
    fun onCheckboxesLaidOut() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** One option of the filter, at [index] of its data. */
    data class FilterOption(val index: Int, val key: String, val label: String) {
        /** The option's box, checked when its key is among [selected]. */
        fun toCheckbox(selected: List<String>): app.rows.CheckboxItem = app.rows.CheckboxItem(index, label, key in selected, null)
    }

    companion object {
        /**
         * A sheet titled [title] for the filter whose data [filtersData] holds, offering one choice
         * when [singleSelection] and several otherwise; [search] is the search the filter belongs to.
         */
        fun newInstance(
            title: String,
            search: Search?,
            singleSelection: Boolean,
            filtersData: LinkedHashMap<*, *>,
        ): CheckboxGroupBottomSheet = CheckboxGroupBottomSheet().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putBoolean("is_single_selection", singleSelection)
                putSerializable(SELECTED_CHECKBOXES, filtersData)
                putParcelable("search", search)
            }
        }
    }
}
