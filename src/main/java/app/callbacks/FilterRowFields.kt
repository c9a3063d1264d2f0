package app.callbacks

import app.rows.AdvancedRow
import app.rows.BubbleSelector
import app.rows.CheckboxGroup
import app.rows.CheckboxItem
import app.rows.GroupedCheckbox
import app.rows.GroupedRadioButton
import app.rows.PickerRow
import app.rows.RadioTextGroupRow
import app.rows.SingleSelectionCheckboxGroupRow
import app.rows.StepperRow
import app.rows.SwitchRow
import app.rows.TabGroupRow
import app.rows.TagListItemRow

// The row fields under the names the filters adapter binds them with.

/** The search string of the picker, shown on the first value line. */
val PickerRow.firstValue: String?
    get() = label2

/** The description of the selected value, shown on the second value line. */
val PickerRow.secondValue: String?
    get() = label

val PickerRow.isValueSelected: Boolean
    get() = hasDataSelected

val CheckboxItem.isChecked: Boolean
    get() = checked

val GroupedCheckbox.isChecked: Boolean
    get() = checked

val GroupedRadioButton.isChecked: Boolean
    get() = checked

val SwitchRow.isChecked: Boolean
    get() = checked

val CheckboxGroup.checkboxes: List<CheckboxItem>
    get() = values.filterIsInstance<CheckboxItem>()

val SingleSelectionCheckboxGroupRow.checkboxes: List<CheckboxItem>
    get() = values

val StepperRow.items: List<app.rows.StepperItemRow>
    get() = values

val StepperRow.currentIndex: Int
    get() = selectedIndex

val BubbleSelector.items: List<*>
    get() = values

/** The selected bubble is the row's progress, an index into its values. */
val BubbleSelector.currentSelection: Int
    get() = progress

val RadioTextGroupRow.items: List<app.rows.RadioTextRow>
    get() = values

val TabGroupRow.items: List<app.rows.TabItemRow>
    get() = values

val AdvancedRow.isExpanded: Boolean
    get() = opened

val AdvancedRow.expandedText: String?
    get() = openedText

val AdvancedRow.defaultText: String?
    get() = closedText

/** The tags as one comma separated string; empty when the row has none. */
val TagListItemRow.tags: String
    get() = values.orEmpty()
