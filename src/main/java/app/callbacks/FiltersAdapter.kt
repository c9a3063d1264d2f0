/*
 * Shows filter rows in a RecyclerView, with one view kind for each FilterItemState subtype.
 * getItemViewType turns an item's class into an int constant. onCreateViewHolder builds or
 * inflates the matching view for that int and gives it the adapter's horizontal padding.
 * onBindViewHolder casts the recycled view back to that kind and copies the item's title, icon,
 * values and selection into it. Most bind branches first detach the view's change listener, then
 * set its state, then attach a new listener built from this adapter and the item. The companion
 * constants tie the create and bind steps together, since each cast in bind depends on the view
 * that create built.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.ListAdapter
import app.listeners.RowSelectionListener
import app.logging2.Logger3
import app.rows.AdvancedRow
import app.rows.BubbleSelector
import app.rows.Checkbox
import app.rows.CheckboxGroup
import app.rows.FilterItemState
import app.rows.GroupedCheckbox
import app.rows.GroupedRadioButton
import app.rows.PickerRow
import app.rows.RadioTextGroupRow
import app.rows.SingleSelectionCheckboxGroupRow
import app.rows.StepperRow
import app.rows.SwitchRow
import app.rows.TabGroupRow
import app.rows.TagListItemRow
import app.widget2.FilterCardView
import app.widget2.FilterRadioGroup
import app.widget2.FilterStepperView
import app.widget2.SelectorView
import app.widget2.SwitchRowView
import app.widget2.TagInputField
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.widget.FilterCheckboxGroupLayout
import it.mivenia.android.filters.presentation.widget.FilterSegmentedToggleGroup

/**
 * Items are diffed with FilterDiffCallback, cast to an ItemCallback of FilterItemState.
 * horizontalPadding becomes the left and right padding of every row view this adapter creates.
 */
class FiltersAdapter(
    val horizontalPadding: Int,
    val onPickerAction: ReferenceDispatcher,
    val onCheckAction: CallbackDispatcher,
    val onOptionAction: ReferenceDispatcher,
    val onToggleAction: CallbackDispatcher,
    val onTagAction: CallbackDispatcher,
    val onSwitchAction: CallbackDispatcher,
    val onSelectionAction: ReferenceDispatcher,
    val summaryFormatter: ViewActionReference,
) : ListAdapter<FilterItemState, FilterGroupViewHolder>(FilterDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<FilterItemState>), FilterAdapter {

    /**
     * The first matching is-branch wins. Any other item yields -1, which no branch of
     * onCreateViewHolder handles, so requireNotNull there throws for it.
     */
    override fun getItemViewType(position: Int) = when(getItem(position)) {
        is PickerRow -> ROW_TYPE_PICKER
        is Checkbox -> ROW_TYPE_CHECKBOX
        is CheckboxGroup -> ROW_TYPE_CHECKBOX_GROUP
        is StepperRow -> ROW_TYPE_STEPPER
        is AdvancedRow -> ROW_TYPE_ADVANCED
        is GroupedCheckbox -> ROW_TYPE_GROUPED_CHECKBOX
        is SingleSelectionCheckboxGroupRow -> ROW_TYPE_SINGLE_SELECTION_CHECKBOX_GROUP
        is GroupedRadioButton -> ROW_TYPE_GROUPED_RADIO_BUTTON
        is BubbleSelector -> ROW_TYPE_BUBBLE_SELECTOR
        is SwitchRow -> ROW_TYPE_SWITCH
        is RadioTextGroupRow -> ROW_TYPE_RADIO_TEXT_GROUP
        is TabGroupRow -> ROW_TYPE_TAB_GROUP
        is TagListItemRow -> ROW_TYPE_TAG_LIST
        else -> -1
    }

    override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
        val item: FilterItemState = getItem(position)
        // The holder's presenter is cast back to FiltersAdapter and passed into each listener
        // built below. onCreateViewHolder creates every holder with this adapter.
        val adapter = holder.presenter as FiltersAdapter
        val view = holder.itemView
        when (item) {
            is PickerRow -> {
                // Each cast here relies on onCreateViewHolder having built this view kind for the
                // same item class, so the branches in the two methods must stay paired.
                val summary = view as FilterCardView
                // Every picker row gets the same view id, R.id.filters_adapter_view.
                summary.id = R.id.filters_adapter_view
                summary.setTitle(item.title)
                summary.setFirstValue(item.firstValue)
                summary.setSecondValue(item.secondValue)
                item.icon?.let { summary.setIcon(it) }
                summary.setOnClickListener(RowClickListener(1, adapter, item))
                summary.valueSelected = item.isValueSelected
                FilterGroupViewHolder.bindVisibility(summary, item)
            }
            is Checkbox -> {
                val box = view as CheckBox
                // Clearing the listener first keeps the isChecked assignment below from calling
                // the listener left over from whichever item this recycled CheckBox showed before.
                box.setOnCheckedChangeListener(null)
                box.text = item.label
                box.isChecked = item.isChecked
                box.setOnCheckedChangeListener(RowCheckedChangeListener(adapter, item, 1))
            }
            is CheckboxGroup -> {
                val layout = view as FilterCheckboxGroupLayout
                // Same order as the checkbox: the old listener is removed before the title, icon
                // and checkbox list are set, and the new one is attached last.
                layout.setOnCheckboxChangedListener(null)
                layout.setTitle(item.title)
                item.icon?.let { layout.setIcon(it) }
                layout.setCheckboxList(item.checkboxes)
                layout.setOnCheckboxChangedListener(GroupSelectionListener(adapter, 0))
                FilterGroupViewHolder.bindVisibility(layout, item)
            }
            is SingleSelectionCheckboxGroupRow -> {
                val layout = view as FilterCheckboxGroupLayout
                layout.setOnCheckboxChangedListener(null)
                layout.setTitle(item.title)
                item.icon?.let { layout.setIcon(it) }
                // Unlike CheckboxGroup, this branch also sets single-row mode from the item;
                // single selection itself was switched on when the view was created.
                layout.setSingleRow(item.isSingleRow)
                layout.setCheckboxList(item.checkboxes)
                layout.setOnCheckboxChangedListener(GroupSelectionListener(adapter, 2))
                FilterGroupViewHolder.bindVisibility(layout, item)
            }
            is StepperRow -> {
                val stepper = view as FilterStepperView
                stepper.setOnStepperItemSelectedListener(null)
                stepper.setTitle(item.title)
                item.icon?.let { stepper.setIcon(it) }
                stepper.items = item.items
                stepper.setCurrentIndex(item.currentIndex)
                stepper.setOnStepperItemSelectedListener(RowSelectionListener(2, adapter, item))
                FilterGroupViewHolder.bindVisibility(stepper, item)
            }
            is AdvancedRow -> {
                // The button is looked up inside the inflated layout, and the !! throws if that
                // layout has no R.id.filters_adapter_button.
                val button: MaterialButton = view.findViewById<MaterialButton>(R.id.filters_adapter_button)!!
                button.setOnClickListener(RowClickListener(0, adapter, item))
                // Expanded rows show their own text, otherwise the selection or the default text
                val text = if (item.isExpanded) {
                    item.expandedText
                } else {
                    val selected = item.selectedText
                    // Example: a selectedText of null or "" shows defaultText, while a blank "  "
                    // is not empty and is shown as it is.
                    if (selected.isNullOrEmpty()) item.defaultText else selected
                }
                button.text = text
            }
            is GroupedCheckbox -> {
                val box = view as CheckBox
                box.setOnCheckedChangeListener(null)
                box.text = item.label
                box.isChecked = item.isChecked
                box.setOnCheckedChangeListener(RowCheckedChangeListener(adapter, item, 0))
            }
            is GroupedRadioButton -> {
                // This branch sets only the text and checked state and attaches no listener.
                val button = view as RadioButton
                button.text = item.label
                button.isChecked = item.isChecked
            }
            is BubbleSelector -> {
                val selector = view as SelectorView
                selector.setOnBubbleSelectorFilterChangeListener(null)
                selector.setTitle(item.title)
                item.icon?.let { selector.setIcon(it) }
                selector.setItems(item.items)
                selector.setCurrentSelection(item.currentSelection)
                selector.setOnBubbleSelectorFilterChangeListener(GroupSelectionListener(adapter, 3))
                FilterGroupViewHolder.bindVisibility(selector, item)
            }
            is SwitchRow -> {
                val switchView = view as SwitchRowView
                switchView.setOnSwitchCheckedChangedListener(null)
                item.icon?.let { switchView.setIcon(it) }
                switchView.setTitle(item.title)
                switchView.setChecked(item.isChecked)
                switchView.setOnSwitchCheckedChangedListener(RowSelectionListener(3, adapter, item))
                FilterGroupViewHolder.bindVisibility(switchView, item)
            }
            is RadioTextGroupRow -> {
                val radioGroup = view as FilterRadioGroup
                radioGroup.setOnRadioGroupCheckedChangeListener(null)
                radioGroup.setTitle(item.title)
                item.icon?.let { radioGroup.setIcon(it) }
                radioGroup.items = item.items
                radioGroup.setOnRadioGroupCheckedChangeListener(RowSelectionListener(1, adapter, item))
                FilterGroupViewHolder.bindVisibility(radioGroup, item)
            }
            is TabGroupRow -> {
                // A tab group is bound only at adapter position 0. At any other position the view
                // is left unbound and a message is logged instead.
                if (position == 0) {
                    val group = view as FilterSegmentedToggleGroup
                    group.setOnTabClickListener(null)
                    group.setItems(item.items)
                    group.setOnTabClickListener(GroupSelectionListener(adapter, 1))
                    FilterGroupViewHolder.bindVisibility(group, item)
                } else {
                    Logger3.log(
                        "FiltersAdapter",
                        "Filter row of type ROW_TYPE_TAB_GROUP is allowed only as first element in the list!",
                        null, null, false
                    )
                }
            }
            is TagListItemRow -> {
                val tagList = view as TagInputField
                item.icon?.let { tagList.setIcon(it) }
                tagList.setTitle(item.title)
                val tags = item.tags
                // A blank string, including one of only whitespace, gives an empty tag list.
                // Otherwise the string is split on commas without trimming, so "a, b" yields "a"
                // and " b", and "a," yields "a" and an empty tag.
                if (!tags.isBlank()) {
                    tagList.items.value = tags.split(",")
                } else {
                    tagList.items.value = emptyList<String>()
                }
                // These listeners are replaced directly rather than cleared first. They are
                // assigned after the tag items, so the tags set above are already in place when
                // the listeners attach.
                tagList.onTagsChangedListener = TagsChangedListener(0, adapter, item)
                tagList.onTextChangeListener = TagTextChangeListener(adapter, item, tagList, 0)
                FilterGroupViewHolder.bindVisibility(tagList, item)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // view stays null for a viewType that no branch matches, such as -1 from getItemViewType.
        var view: View? = null
        when (viewType) {
            ROW_TYPE_PICKER -> view = FilterCardView(context)
            ROW_TYPE_CHECKBOX ->
                view = inflater.inflate(R.layout.item_filters_3, parent, false)
            ROW_TYPE_CHECKBOX_GROUP -> {
                view = FilterCheckboxGroupLayout(context)
                // The column count comes from an integer resource, so it can differ by resource
                // qualifier, such as screen size.
                view.columnCount = context.resources.getInteger(R.integer.column_count)
            }
            ROW_TYPE_STEPPER ->
                view = FilterStepperView(context)
            ROW_TYPE_ADVANCED ->
                view = inflater.inflate(R.layout.item_filters, parent, false)
            ROW_TYPE_GROUPED_CHECKBOX ->
                view = inflater.inflate(R.layout.item_filters_2, parent, false)
            ROW_TYPE_SINGLE_SELECTION_CHECKBOX_GROUP -> {
                view = FilterCheckboxGroupLayout(context)
                view.columnCount = context.resources.getInteger(R.integer.column_count)
                // Built the same way as the checkbox group, except that single selection is turned
                // on here.
                view.isSingleSelection = true
            }
            ROW_TYPE_GROUPED_RADIO_BUTTON ->
                view = inflater.inflate(R.layout.item_filters_4, parent, false)
            ROW_TYPE_BUBBLE_SELECTOR ->
                view = SelectorView(context)
            ROW_TYPE_SWITCH ->
                view = SwitchRowView(context)
            ROW_TYPE_RADIO_TEXT_GROUP ->
                view = FilterRadioGroup(context)
            ROW_TYPE_TAB_GROUP -> {
                view = FilterSegmentedToggleGroup(context)
            }
            ROW_TYPE_SECTION_TITLE ->
                view = inflater.inflate(R.layout.item_filters_5, parent, false)
            ROW_TYPE_TAG_LIST -> {
                // The tag input takes two strings from resources in its constructor, read through
                // this parent's context.
                val strMicroHoodRow = context.getString(R.string.str_micro_hood_row)
                val strLocationInputHintMicroHood = context.getString(R.string.str_location_input_hint_micro_hood)
                view = TagInputField(context, strMicroHoodRow, strLocationInputHintMicroHood)
            }
        }
        // Only left and right padding are replaced; top and bottom keep the view's own values.
        // Example: horizontalPadding 32 on a view with top 8 and bottom 12 gives padding 32, 8,
        // 32, 12.
        if (view != null) {
            val paddingTop = view.getPaddingTop()
            val paddingBottom = view.getPaddingBottom()
            val i = horizontalPadding
            view.setPadding(i, paddingTop, i, paddingBottom)
        }
        // requireNotNull throws IllegalArgumentException when no branch created a view.
        return FilterGroupViewHolder(this, requireNotNull(view))
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder. RecyclerView reuses a view
     * only for items with the same id, so each value must be unique.
     */
    private companion object {
        const val ROW_TYPE_PICKER: Int = 0
        const val ROW_TYPE_CHECKBOX: Int = 1
        const val ROW_TYPE_CHECKBOX_GROUP: Int = 2
        const val ROW_TYPE_STEPPER: Int = 3
        const val ROW_TYPE_ADVANCED: Int = 4
        const val ROW_TYPE_GROUPED_CHECKBOX: Int = 5
        const val ROW_TYPE_GROUPED_RADIO_BUTTON: Int = 7
        const val ROW_TYPE_SINGLE_SELECTION_CHECKBOX_GROUP: Int = 6
        const val ROW_TYPE_BUBBLE_SELECTOR: Int = 8
        const val ROW_TYPE_SWITCH: Int = 9
        const val ROW_TYPE_RADIO_TEXT_GROUP: Int = 10
        const val ROW_TYPE_TAB_GROUP: Int = 11
        const val ROW_TYPE_SECTION_TITLE: Int = 12
        const val ROW_TYPE_TAG_LIST: Int = 13
    }
}
