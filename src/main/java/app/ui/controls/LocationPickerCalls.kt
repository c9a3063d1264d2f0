package app.ui.controls

import app.analytics2.EventBus
import app.locality.location.SearchLocation
import app.mapdraw2.LocationPickerViewModel

/*
 * The picker calls that the search-on-map screen's keyboard search makes, under the names it uses.
 */

/** Where the picker's analytics events go. */
internal val LocationPickerViewModel.tracker: PickerTracker
    get() = PickerTracker

/** Sends the picker's analytics events to the app's event bus. */
internal object PickerTracker {
    fun track(event: app.label.AnalyticsLoggable) {
        EventBus.post(event)
    }
}

/** Shows [location] among the picker's addresses: a new address is kept on the device. */
internal fun LocationPickerViewModel.showLocation(location: SearchLocation) {
    saveAddress(location)
}

/** Makes [location] the picker's selected address, its name the query. */
internal fun LocationPickerViewModel.selectLocation(location: SearchLocation) {
    saveSelectedAddress(location)
}
