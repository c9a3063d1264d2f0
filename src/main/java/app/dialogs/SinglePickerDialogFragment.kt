package app.dialogs

/**
 * The single-choice picker sheet: title, selected key and the key-to-label map come from its
 * "title", "picker_selected_item" and "picker_data" arguments.
 */
typealias SinglePickerDialogFragment = app.filter.PickerBottomSheet
