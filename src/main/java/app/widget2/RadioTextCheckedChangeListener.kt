package app.widget2

/**
 * Told when a [RadioTextView] inside a radio text group becomes checked or unchecked.
 */
fun interface RadioTextCheckedChangeListener {
    fun onRadioTextCheckedChanged(view: RadioTextView, isChecked: Boolean)
}
