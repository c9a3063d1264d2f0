package app.ui.controls

/**
 * Saved state of a view with one boolean; same as [CheckedSavedState].
 */
typealias BooleanSavedState = CheckedSavedState

/**
 * The saved boolean; same as [CheckedSavedState.checked].
 */
var CheckedSavedState.value: Boolean
    get() = checked
    set(value) {
        checked = value
    }
