/*
 * Confirms a selection by passing both elements to sendMessage.
 */
package app.picker

import app.picker2.PickerElement

suspend fun ActionSource.sendConfirm(from: PickerElement, to: PickerElement) {
    sendMessage(from, to)
}
