package app.filter

/**
 * State of the active-search switch of a search; [isChecked] tells whether it is on.
 */
abstract class ButtonElevationSpec(open val isChecked: Boolean)
