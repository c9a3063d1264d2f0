package app.rows

/** Filter row base under the name used by the newer rows. */
typealias ContentSource = FilterItemState

typealias TabItemRow = TabItem

typealias SwitchRow = Switch

typealias RadioTextGroupRow = RadioTextGroup

typealias TagListItemRow = TagListItem

typealias StepperItemRow = StepperItem

typealias RadioTextRow = RadioText

typealias PickerRow = Picker

typealias SeparatorRow = Separator

typealias SingleSelectionCheckboxGroupRow = SingleSelectionCheckboxGroup

typealias SpacerRow = Spacer

typealias StepperRow = Stepper

typealias TabGroupRow = TabGroup

/** A checkbox of a checkbox group. */
typealias CheckboxItem = Checkbox
