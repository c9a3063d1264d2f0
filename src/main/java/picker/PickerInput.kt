package picker

/**
 * The intent handed to a picker screen through the picker result contract.
 */
typealias PickerInput = app.picker.PickerResultInput
