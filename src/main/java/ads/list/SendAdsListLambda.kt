/*
 * Builds a coroutine block that sends the current availability key and the selected items as an
 * AvailabilityChooserState.
 */
package ads.list

import app.navigation.AvailabilityChooserState
import kotlinx.coroutines.CoroutineScope

internal fun AdsListViewModel2.sendAdsListBlock(): suspend CoroutineScope.() -> Unit = {
    val type = availability.value.key
    val items = selection.getSelectedItems()
    send(AvailabilityChooserState(type, items))
}
