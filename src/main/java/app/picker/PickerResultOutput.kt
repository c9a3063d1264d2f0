/*
 * Wraps the picker result, where a null element means nothing was picked.
 */
package app.picker

import app.picker2.PickerElement

data class PickerResultOutput(val element: PickerElement?)
