package app.picker

/**
 * The single-choice picker sheet: a picked row's id goes back as the "picked_data_id" fragment
 * result under "single_picker_dialog_request_key", then the sheet closes.
 */
typealias SinglePickerDialog = app.filter.PickerBottomSheet
