package app.advertiser

/**
 * Builds a [CheckBoxUiState] from the contact form's enabling flags: the box is shown only when it
 * can be enabled, [isCheckboxChecked] is the starting tick, and the field shows an error while it
 * cannot be enabled unless [isError] says otherwise. Positional calls with three flags keep going to
 * the constructor, which uses no default.
 */
fun CheckBoxUiState(
    shouldEnableCheckbox: Boolean,
    shouldEnableField: Boolean,
    isCheckboxChecked: Boolean,
    isError: Boolean = !shouldEnableField
): CheckBoxUiState = CheckBoxUiState(isCheckboxChecked, isError, shouldEnableCheckbox)
