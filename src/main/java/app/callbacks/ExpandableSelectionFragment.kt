/*
 * Shows groups whose children can be selected, built from a flat serialized map passed in the
 * fragment arguments. onCreate parses that map into GroupItem and ChildItem objects. onViewCreated
 * sets up the toolbar and the save button, picks a SelectionStrategy by the "type" entry, binds a
 * SelectionAdapter and then records the selection the screen opened with. buildResultMap turns the
 * strategy's current selection back into a flat key/value map and shows or hides the save button
 * as a side effect; the strategies get it as a callback, and the save button hands its result to
 * listener. Because strategy and adapter are only set in onViewCreated, the methods that read them
 * must not run before it.
 */
package app.callbacks

import it.mivenia.android.R
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.selection.AccordionSelectionStrategy
import app.handlers.SaveButtonHandler
import app.selection.DefaultSelectionStrategy
import app.ui.expandViewAnimated
import app.ui.getColorFromAttr
import app.ui.list.DividerDecoration
import it.mivenia.android.core.databinding.FragmentExpandableSelectionBinding
import java.io.Serializable
import v5.viewBinding

class ExpandableSelectionFragment : Fragment() {

    internal val binding: FragmentExpandableSelectionBinding by viewBinding(
        FragmentExpandableSelectionBinding::bind
    )

    /**
     * Sorted, comma-joined ids of the selected groups at view creation; exposed through
     * initialLabel.
     */
    private lateinit var savedSelection: String

    /**
     * Group key and child id pairs selected at view creation; exposed through initialValues.
     */
    private lateinit var currentSelectedState: ArrayList<Pair<String, String>>
    /**
     * Called with the result map when the save button is tapped, just before the screen goes back.
     */
    var listener: ExpandableMultiSelectStrategy? = null
    private lateinit var groupKey: String
    private lateinit var key: String
    /**
     * The flat argument map; group i and child j are read from keys such as "id$i", "value$i" and
     * "data_id_${i}_$j".
     */
    private lateinit var dataMap: Map<String, Any?>
    private var groupList: List<GroupItem> = emptyList()


    internal lateinit var strategy: SelectionStrategy

    /**
     * This is null when the host activity does not implement SaveButtonHandler.
     */
    private val saveButtonHandler: SaveButtonHandler? by lazy {
        activity as? SaveButtonHandler
    }
    private lateinit var adapter: SelectionAdapter

    /** The adapter of the groups list; same as [adapter]. */
    internal val groupListAdapter: SelectionAdapter get() = adapter

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if there are no arguments, and the !! below throws if the data entry is
        // missing.
        val args = requireArguments()
        dataMap =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getSerializable("expandable_multi_select_data", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("expandable_multi_select_data")
            })!! as Map<String, Any?>

        // A missing key turns into the text "null" here, because toString is called on a nullable
        // value.
        groupKey = dataMap["group_key"].toString()
        key = dataMap["key"].toString()

        val type = dataMap["type"].toString()
        // A missing or non-numeric count gives zero groups.
        val count = dataMap["count"].toString().toIntOrNull() ?: 0
        // The comma-separated ids of the selected groups, such as "3,7".
        val selected = dataMap["value"].toString().split(",")

        groupList = (0 until count).map { i ->
            val labelKey = "name$i"
            val idKey = "id$i"
            val keyKey = "key$i"
            val groupName = dataMap[idKey].toString()

            val childCountKey = "data_count_$i"
            val idPrefix = "data_id_${i}_"
            val namePrefix = "data_name_${i}_"
            // If a group has no "value$i" entry, its selected child ids default to the single id
            // "0".
            val selectedIds = dataMap["value$i"]?.toString()?.split(",") ?: listOf("0")
            val childCount = dataMap[childCountKey].toString().toIntOrNull() ?: 0

            val children = (0 until childCount).map { j ->
                val childId = dataMap["$idPrefix$j"].toString()
                val childName = dataMap["$namePrefix$j"].toString()
                // A child counts as selected only when its group is selected too. For example,
                // value="3", id0="3", value0="11,12" and data_id_0_1="12" selects child 1 of group
                // 0.
                val isSelected = selectedIds.contains(childId) && selected.contains(groupName)

                ChildItem(childId, childName, groupName, isSelected).also {
                    it.childId = childId
                    it.childName = childName
                    it.groupId = groupName
                    it.selected = isSelected
                }
            }.toCollection(ArrayList())

            val olderKeyValue = dataMap[keyKey].toString()
            val labelKeyValue = dataMap[labelKey].toString()
            val isGroupSelected = selected.contains(groupName)

            GroupItem().also {
                it.id = groupName
                it.key = olderKeyValue
                it.name = labelKeyValue
                it.children = children
                it.selected = isGroupSelected
                it.position = i
                // Selected groups start out expanded.
                it.expanded = selected.contains(groupName)
            }.apply {
                // A selected group of a single/multi accordion with no chosen child selects all of them
                if (isGroupSelected && type == "accordion_single_multi" && !isAnySelected()) {
                    children.forEach { it.selected = true }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_expandable_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The toolbar is set up only while the fragment is attached; the host must be an
        // AppCompatActivity for this cast.
        val activity = activity as AppCompatActivity?
        activity?.let { host ->

            binding.toolbar.run {
                title = getString(R.string.filters_section_id_positions)
                host.setSupportActionBar(this)
                setNavigationIcon(R.drawable.ic_arrow_back_ios)
                setNavigationIconTint(host.getColorFromAttr(R.attr.colorError))
                setNavigationOnClickListener {
                    host.onBackPressed()
                }
            }
        }

        binding.saveButton.run {
            setText(R.string.filters_positions_save)
            // buildResultMap also updates the save button before the result is handed over.
            setOnClickListener {
                listener?.invoke(buildResultMap())
                requireActivity().onBackPressed()
            }
        }

        // Both strategies get buildResultMap as their callback; only "accordion_single_multi" uses
        // the accordion behavior.
        strategy = when (dataMap["type"].toString()) {
            "accordion_single_multi" -> {
                AccordionSelectionStrategy(groupList, this) {
                    buildResultMap()
                }
            }

            else -> DefaultSelectionStrategy(groupList, this) {
                buildResultMap()
            }
        }

        // The adapter is created after the strategy because it takes the strategy as its
        // constructor argument.
        adapter = SelectionAdapter(strategy).apply {
            items = groupList
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(view.context)

            adapter = this@ExpandableSelectionFragment.adapter

            addItemDecoration(DividerDecoration(context, 0))
            // With no item animator, rows change without change animations.
            itemAnimator = null
        }

        saveButtonHandler?.bind()

        // Both initial snapshots are taken before strategy.refresh() runs.
        savedSelection = strategy.getSelectedGroups().joinValues()

        currentSelectedState = getSelectedGroups()
        strategy.refresh()
    }

    /**
     * Result layout: "key", "type", "key0" set to groupKey, "value0" set to the sorted selected
     * group ids, and then "key{n}"/"value{n}" for each group with selected children. "count" is
     * that group count plus one. For example, children picked in two groups give count "3", with
     * the groups in key1/value1 and key2/value2.
     */
    internal fun buildResultMap(): Map<String, String?> {

        val keyPair = "key" to key
        val typeValue = dataMap["type"].toString()


        val result = mutableMapOf<String, String?>("key" to keyPair.second, "type" to typeValue)
        val states = getSelectedGroups()
        val allSelectedItems = strategy.getSelectedGroups()


        result["key0"] = groupKey
        result["value0"] = allSelectedItems.joinValues()
        result["count"] = (states.count() + 1).toString()

        states.forEachIndexed { index, pair ->
            result["key${index + 1}"] = pair.first
            result["value${index + 1}"] = pair.second
        }
        // When exactly one group is selected and it reports isAll, value1 is overwritten with "0".
        if (allSelectedItems.count() == 1 && allSelectedItems.first().isAll()) {
            result["value1"] = "0"
        }

        // The save button is only usable while something is selected
        if (allSelectedItems.isNotEmpty()) {
            // The button is animated in only if it is not already visible. If the list was
            // scrolled to its end, it is scrolled to the last row after the expansion so that row
            // stays in view.
            if (binding.saveButton.visibility != View.VISIBLE) {
                binding.saveButton.isClickable = true
                val isBottomRegion = !binding.recyclerView.canScrollVertically(1)
                binding.saveButton.expandViewAnimated {
                    if (isBottomRegion) {
                        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            }
        } else {
            // Clicks are disabled at once, while the hide is posted to the button's message queue.
            binding.saveButton.isClickable = false
            val button = binding.saveButton
            button.post {
                button.visibility = View.INVISIBLE
                button.requestLayout()
            }
        }

        return result.toMap()
    }

    private fun List<GroupItem>.joinValues() =
        map { it.id }.sorted().joinToString(",")

    /**
     * Without a distinct JVM name, both joinValues extensions would erase to the same JVM
     * signature.
     */
    @JvmName("joinChildValues")
    private fun List<ChildItem>.joinValues() =
        map { it.childId }.sorted().joinToString(",")


    /**
     * Selected children are grouped by groupId, in order of first appearance. Each group is keyed
     * by its GroupItem key, or by groupKey if no group with that id exists.
     */
    private fun getSelectedGroups(): ArrayList<Pair<String, String>> {
        val result =
            strategy.getSelectedItems().groupBy { it.groupId }.map { (id, children) ->
                val key = groupList.firstOrNull { it.id == id }?.key ?: groupKey
                Pair(
                    key,
                    children.joinValues()
                )
            }
        return ArrayList(result)
    }

    /** The group selections the screen opened with, as [selectedValues] gives them. */
    val initialValues: List<Pair<String, String>>
        get() = currentSelectedState

    /** The selection label the screen opened with, as [formatSelection] gives it. */
    val initialLabel: String
        get() = savedSelection

    /** The selected children now, one pair per group: the group key and its sorted child ids. */
    fun selectedValues(): ArrayList<Pair<String, String>> = getSelectedGroups()

    /** Same as [buildResultMap], including the save button update. */
    fun buildResult(): Map<String, String?> = buildResultMap()

    companion object {
        @JvmField val companion = FilterSentinel()

        /** The label of a group selection: the group ids, sorted and comma-joined. */
        @JvmStatic
        fun formatSelection(groups: List<GroupItem>): String = groups.map { it.id }.sorted().joinToString(",")
    }
}
