/*
 * Applies values from the draw-on-map flows to the fragment. One class serves four flows, chosen
 * by the kind number given at construction. Kind 0 takes validation states that switch buttons or
 * show messages. Kind 1 takes drawing states that switch the gesture overlay and the map
 * container. Kind 2 takes navigation actions that close or leave the activity. Any other kind
 * takes a selected address and updates its marker. Each value is cast to the type its kind
 * expects, so pairing a kind with the wrong flow throws ClassCastException.
 */
package app.map.ui

import app.navigation.BackWithLocation2
import app.navigation.LocationFilterState
import app.navigation.NavigationAction
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.FiltersActivity
import app.locality.location.SearchLocation
import app.locality.location.UserLocation
import kotlinx.coroutines.flow.FlowCollector

class MapStateCollector(
    private val kind: Int,
    private val collector: DrawOnMapFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (value as ChoiceOwner) {
                    is DrawArea -> {
                        val binding = collector.binding51
                        binding.buttonDrawArea.visibility = android.view.View.VISIBLE
                        binding.textMapdrawDrawHint.visibility = android.view.View.GONE
                        binding.buttonConfirm.visibility = android.view.View.GONE
                    }
                    is DrawAreaMessage -> {
                        val message = collector.requireContext().getString(R.string.draw_area_message)
                        collector.showMessage(message)
                    }
                    is DrawAreaDone -> {
                        // This is the reverse of DrawArea: only the confirm button stays visible,
                        // so the finished area can be confirmed.
                        val binding = collector.binding51
                        binding.buttonDrawArea.visibility = android.view.View.GONE
                        binding.textMapdrawDrawHint.visibility = android.view.View.GONE
                        binding.buttonConfirm.visibility = android.view.View.VISIBLE
                    }
                    is DrawAreaOther -> {
                        val message = collector.requireContext().getString(R.string.draw_area_other_message)
                        collector.showMessage(message)
                    }
                }

            }
            1 -> {
                when (val dp = value as DrawAreaBase) {
                    is DrawnPolygonReady -> {
                        // Ready to draw: old overlays are cleared, the gesture overlay takes input
                        // and the container is disabled. The cleared and shape cases below set
                        // these three back the other way.
                        collector.clearMapOverlays()
                        collector.binding51.gestureOverlay.isEnabled = true
                        collector.locationFollowing = true
                        collector.setContainerEnabled(false)
                    }
                    is DrawnPolygonCleared -> {
                        collector.binding51.gestureOverlay.isEnabled = false
                        collector.locationFollowing = false
                        collector.setContainerEnabled(true)
                    }
                    is DrawnPolygonShape -> {
                        collector.binding51.gestureOverlay.isEnabled = false
                        collector.locationFollowing = false
                        collector.setContainerEnabled(true)
                        // Removes the address marker held in pendingCallback before drawing the
                        // finished shape with its cancel marker.
                        collector.pendingCallback?.remove()
                        collector.drawPolygon(dp.shape, dp.cancelMarkerPosition, true)
                    }
                }
            }
            2 -> {
                val action = value as NavigationAction
                val activity = collector.requireActivity()
                when (action) {
                    is BackWithLocation2 -> {
                        // Hands the location back to the caller under the location_args extra with
                        // RESULT_OK, then closes this screen.
                        val intent = android.content.Intent().putExtra("location_args", action.location)
                        activity.setResult(android.app.Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    is LocationFilterState -> {
                        // Opens the filters screen with the location and leaves this activity
                        // running.
                        val intent = FiltersActivity.createFiltersIntent(activity, action.location, false)
                        activity.startActivity(intent)
                    }
                    else -> {}
                }
            }
            else -> {
                // A null address is skipped entirely.
                val location = value as SearchLocation?
                if (location != null) {
                    // The previous marker is removed first, so only the latest address is marked.
                    // A UserLocation gets no marker but still moves the map to its position.
                    collector.pendingCallback?.remove()
                    if (location !is UserLocation) {
                        val resources = collector.addMarker(R.drawable.resources, location.position, "address_marker")
                        collector.pendingCallback = resources
                    }
                    collector.onMapClick(location.position)
                }
            }
        }
    }
}
