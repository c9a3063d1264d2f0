package picker

/**
 * What a picker screen returns: the element the user selected, or none.
 */
typealias PickerResult = app.picker.PickerResultOutput
