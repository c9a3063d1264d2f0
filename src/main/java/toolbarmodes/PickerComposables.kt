package toolbarmodes

/**
 * How the gallery toolbar is laid out; the gallery reports a change of screen orientation as one
 * of these modes.
 */
interface PickerComposables
