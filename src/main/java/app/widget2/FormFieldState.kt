package app.widget2

/**
 * Told when the switch of a [SwitchRowView] is turned on or off.
 */
fun interface FormFieldState {
    fun onSwitchCheckedChanged(isChecked: Boolean)
}
