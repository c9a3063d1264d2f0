/*
 * Shows a full-screen multi-select list built from a string map passed in the arguments, and
 * reports cancel and selection changes to a host listener. onAttach resolves the host, parent
 * fragment first and then context, and must run before onCreate reads the map and the prior
 * selection into dataMap and selectedValues. onViewCreated turns the map into an optional "any
 * value" checkbox plus a grid of checkboxes, and clearSelection resets both. On save, the
 * selection is written back into the arguments so a recreated fragment restores it.
 */
package app.callbacks

import it.mivenia.android.R
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.delegates.viewBinding
import app.logging.logException
import app.ui.binding.MultiSelectDialogBinding
import app.util.getThemeColor
import java.io.Serializable

/**
 * This fragment shows a simple dialog with a checkbox group and returns the user result.
 *
 */
class MultiSelectDialogFragment : Fragment(R.layout.multi_select_dialog) {

    /**
     * Set in onAttach from the parent fragment or the context; onCreate fails if it is null.
     */
    internal var listener: DialogListener? = null
    /**
     * Id of the "any value" entry, found in onViewCreated; it stays null when the map has no such
     * entry.
     */
    internal var selectedId: String? = null
    internal val binding by viewBinding(MultiSelectDialogBinding::bind)
    /**
     * Lazy, so resources are read only once the fragment is attached, when setupToolbar first
     * needs them.
     */
    private val toolbarElevation: Float by lazy {
        resources.getDimension(R.dimen.toolbar_elevation)
    }
    /**
     * Currently selected ids, seeded in onCreate and saved back into the arguments on save.
     */
    internal val selectedValues = mutableSetOf<String>()
    internal lateinit var dataMap: HashMap<String, String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity, so a nested dialog reports to its
        // parent.
        listener = try {
            val target = parentFragment ?: context
            target as DialogListener
        } catch (castException: ClassCastException) {
            // The host doesn't implement the interface, throw exception
            logException("MultiSelectDialogFragment", castException)
            throw RuntimeException(
                "You didn't implement the click listener properly: are you using the correct FragmentManager? ${castException.message}", castException
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            val data = if (SDK_INT >= UPSIDE_DOWN_CAKE) {
                getSerializable(ARG_DATA, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_DATA)
            }

            // onAttach runs before onCreate, so the listener is already assigned when this check
            // runs.
            requireNotNull(data) { "Did you provide some data for this dialog in newInstance?" }
            requireNotNull(listener, { "Did you provide OnConfirmClickListener?" })

            dataMap = requireArguments().run {
                if (SDK_INT >= UPSIDE_DOWN_CAKE) {
                    getSerializable(ARG_DATA, HashMap::class.java) as HashMap<String, String>?
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(ARG_DATA) as? HashMap<String, String>
                }
            }!!

            // A saved or passed list wins. Only when the list is absent is value0 split on commas,
            // so "5,7" selects 5 and 7, and an empty value0 selects nothing.
            requireArguments().getStringArrayList(ARG_PREV_DATA)?.apply {
                selectedValues.addAll(this)
            } ?: run {
                dataMap["value0"]?.let { value ->
                    if (value.isNotEmpty()) {
                        selectedValues.addAll(value.split(","))
                    }
                }
            }
        } ?: throw IllegalArgumentException("You must use newInstance in order to instantiate this fragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val selectedValuesList: ArrayList<String> = ArrayList(selectedValues)
        // Writing into the arguments rather than outState lets onCreate read the selection back
        // through the same ARG_PREV_DATA path after recreation.
        arguments?.putStringArrayList(ARG_PREV_DATA, selectedValuesList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // set the click listener for the cancel button
        binding.cancelButton.setOnClickListener { listener?.onCancel() }
        binding.confirmButton.setOnClickListener(MultiSelectClickListener(this, 0))

        // Find the data_id entry whose value is "0" and set the associated data_name to the CheckBoxButton
        val id = dataMap.entries.firstOrNull {
            it.key.startsWith(DATA_KEY_ID_PRE) && it.value == "0"
        }?.key?.removePrefix(DATA_KEY_ID_PRE)?.toInt()

        // Without an "any value" entry the group container stays hidden, and clearSelection then
        // does nothing.
        binding.filterView.groupContainerLayout.isVisible = id != null
        id?.let {
            selectedId = getDataId(it)
            binding.filterView.anyValueLayout.apply {
                text = getDataName(it)
                isChecked = selectedValues.contains(selectedId)

                setOnCheckedChangeListener { _, isChecked ->
                    listener?.onSelectionChanged(isChecked)
                }
            }
        }

        val dataCount = dataMap["data_count_0"]?.toInt() ?: 0

        // Every data entry except the "any value" one becomes a checkbox
        val checkboxList = (0 until dataCount).asSequence()
            .map { index -> getDataId(index) to getDataName(index) }
            .filter { (dataId, _) -> dataId != selectedId }
            .map { (dataId, name) -> Triple(dataId, name, selectedValues.contains(dataId)) }
            .toList()

        binding.filterView.checkboxLayout.apply {
            gridView = true
            columnCount = resources.getInteger(R.integer.categories_grid_columns)
            title = null
            setCheckboxList(checkboxList)
            onCheckboxChangedListener = { listener?.onSelectionChanged(it) }
        }
        // Reruns toolbar setup whenever the checkbox grid is laid out again, reapplying the title,
        // the icon and the scroll listener.
        binding.filterView.checkboxLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> setupToolbar() }
        setupToolbar()
    }

    internal fun getDataId(index: Int): String? = dataMap["$DATA_KEY_ID_PRE$index"]

    internal fun getDataName(index: Int): String? = dataMap["$DATA_KEY_NAME_PRE$index"]

    fun clearSelection() {
        // Unchecks every Checkable child in the grid, then leaves only the "any value" id selected
        // and checked.
        if (binding.filterView.groupContainerLayout.isVisible) {
            (binding.filterView.checkboxLayout.containerView).let { layout ->
                for (i in 0 until layout.childCount) {
                    (layout.getChildAt(i) as? Checkable)?.isChecked = false
                }
            }
            selectedValues.clear()
            selectedId?.let {
                selectedValues.add(it)
                (binding.filterView.anyValueLayout).isChecked = true
            }
        }
    }

    private fun setupToolbar() {
        // Requires the host activity to be an AppCompatActivity; each call installs this toolbar
        // as its action bar again.
        val activity = requireActivity() as AppCompatActivity
        val toolbar = binding.dialogToolbar
        toolbar.title = dataMap["title"]
        activity.setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationIconTint(getThemeColor(activity, R.attr.colorAccent))
        toolbar.setNavigationOnClickListener { listener?.onCancel() }

        val elevation = toolbarElevation
        // The setter replaces any earlier scroll listener, so repeated setup calls do not stack
        // listeners.
        binding.filterView.contentContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // Lift the toolbar once the content is scrolled
                toolbar.elevation = if (scrollY > 0) elevation else 0f
            })
    }

    companion object {
        private const val ARG_DATA = "multi_select_data"
        private const val ARG_PREV_DATA = "multi_select_previous_data"
        /**
         * Item id and name keys are these prefixes followed by a zero-based index.
         */
        private const val DATA_KEY_ID_PRE = "data_id_0_"
        private const val DATA_KEY_NAME_PRE = "data_name_0_"

        /**
         * Creates an instance of this fragment.
         * Pass the map as serializable value using the builder function you call to instantiate this fragment.
         * This allows us to extract the data once the activity / fragment is recreated.
         * @param selectionMap the map of data, this must be a Serializable map.
         */
        fun newInstance(selectionMap: HashMap<String, String>, previousSelectionList: List<String>): MultiSelectDialogFragment {
            return MultiSelectDialogFragment().apply {
                // Add the data to the bundle
                arguments = Bundle().apply {
                    putSerializable(ARG_DATA, selectionMap)
                    // The list is copied into an ArrayList because the bundle stores only
                    // ArrayList.
                    putStringArrayList(ARG_PREV_DATA, ArrayList(previousSelectionList))
                }
            }
        }
    }
}
