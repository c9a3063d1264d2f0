/*
 * Renders the draw screen's view-model flows onto DrawAroundPointOnMapFragment, one flow per
 * instance, with the integer kind fixed at construction deciding how each emitted value is cast
 * and drawn. Each branch casts its value to the type its kind expects, so a kind must be paired
 * with the matching flow; observeTravelTimes pairs kind 0 with confirmState. Results land on the
 * fragment's binding, its map overlays, dialogs, snackbars, or the hosting activity's result and
 * navigation. The error branch also writes back into the view model, clearing the error state
 * after showing it.
 */
package app.map.draw

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import kotlinx.coroutines.flow.FlowCollector
import app.R
import app.core.DataHolder
import app.math2.createFiltersIntent
import ads.MultiDelegate
import app.map.ui.BaseMapFragment
import app.navigation.BackWithLocation
import app.navigation.LocationFilters
import app.navigation.NavigationAction
import app.navigation.NetworkConnectionUiErrorMessage
import app.locality.location.SelectedItemState
import app.locality.location.UserLocation
import dimens.dpToPx
import numbers.orZero

/** Renders one of the view model's flows on the fragment; [kind] selects which one. */
class StateObserver(private val fragment: DrawAroundPointOnMapFragment, private val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only ConfirmEnabled shows the Confirm button; every other state removes it from
                // the layout with GONE.
                val confirmState = value as ConfirmState
                with(fragment) {
                    binding.buttonConfirm.visibility = when (confirmState) {
                        is ConfirmEnabled -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }

            1 -> {
                val radiusState = value as RadiusState
                with(fragment) {
                    val distanceBar = binding.distanceBar
                    // RadiusInMinutes switches the bar to minutes and RadiusInDistance to
                    // distance, and the radius is passed either way; for example
                    // RadiusInDistance(1000) sets distance mode and then 1000.
                    val isDistanceInMinutes = radiusState is RadiusInMinutes
                    distanceBar.setDistanceInMinutes(isDistanceInMinutes)
                    val radiusOrDistance = when (radiusState) {
                        is RadiusInMinutes -> radiusState.radius
                        is RadiusInDistance -> radiusState.radius
                    }
                    distanceBar.setRadiusOrDistance(radiusOrDistance)
                }
            }

            2 -> {
                val alertState = value as AlertState
                when (alertState) {
                    is ShowAlert -> {
                        with(fragment) {
                            // The dialog cannot be dismissed by back or outside taps; its only
                            // button finishes the activity.
                            val alertDialog =
                                MaterialAlertDialogBuilder(requireContext())
                                    .setTitle(getString(R.string.missed_location))
                                    .setMessage(getString(R.string.location_permission_generic_error))
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok) { _, _ ->
                                        requireActivity().finish()
                                    }
                                    .create()
                            // Stored on the fragment so that a later state other than ShowAlert
                            // can hide it through mapInteractionListener.
                            fragment.mapInteractionListener = alertDialog
                            alertDialog.show()
                        }
                    }

                    else -> {
                        fragment.mapInteractionListener?.hide()
                    }
                }
            }

            3 -> {
                val navigationState = value as NavigationState
                with(fragment) {
                    // Keeps the loader below the search toolbar of the hosting activity
                    val toolbarOffset = listener?.let {
                        val toolbar = (it as SearchLocationOnMapActivity).binding.toolbar
                        toolbar.toolbarHeight +
                            ((toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    }
                    // For example, a toolbar height of 120 px with a 24 px top margin gives 144 px
                    // plus 48 dp converted by dpToPx; with no listener the offset is null and is
                    // passed through orZero.
                    val topMargin = toolbarOffset.orZero() + 48.dpToPx()
                    (binding.contentLoader.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin
                    // The loader shows only during BackNavigationState.
                    binding.contentLoader.visibility =
                        if (navigationState is BackNavigationState) View.VISIBLE else View.GONE
                }
            }

            4 -> {
                when (val drawnShape = value as DrawnShape) {
                    is PolygonDrawn -> {
                        with(fragment) {
                            // The third argument is true for both shapes; only a polygon's cancel
                            // marker position can be null.
                            showShape(drawnShape.polygon, drawnShape.cancelMarkerPosition, true)
                        }
                    }

                    is CircleDrawn -> {
                        with(fragment) {
                            showShape(drawnShape.circle, drawnShape.cancelMarkerPosition, true)
                        }
                    }

                    is NoShape -> {
                        // NoShape removes what is drawn on the map.
                        fragment.clearMapOverlays()
                    }
                }
            }

            5 -> {
                val navigationAction = value as NavigationAction
                val requireActivity = fragment.requireActivity()
                when (navigationAction) {
                    is BackWithLocation -> {
                        // The chosen location goes back to the caller under the location_args
                        // extra with RESULT_OK before the activity finishes.
                        requireActivity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("location_args", navigationAction.location)
                        )
                        requireActivity.finish()
                    }

                    is LocationFilters -> {
                        val location = navigationAction.location
                        // Filters open on top; this activity keeps running, and the third argument
                        // is false.
                        requireActivity.startActivity(
                            createFiltersIntent(
                                requireActivity,
                                location, false
                            )
                        )
                    }

                    else -> {}
                }
            }

            6 -> {
                val location = value as SelectedItemState?
                when (location) {
                    null -> {}
                    is UserLocation -> {}
                    else -> {
                        with(fragment) {
                            clearMapOverlays()
                            onLocation(
                                location.position
                            )
                        }
                    }
                }
                // Runs for every non-null selection, a UserLocation included, after the branch
                // above.
                location?.let { BaseMapFragment.onMapClick(fragment, it.position) }
            }

            7 -> {
                val viewEvent = value as ViewEvent
                when (viewEvent) {
                    is Error -> {
                        with(fragment.drawViewModel) {
                            val message = viewEvent.message
                            val view = fragment.requireView()
                            val guideline = fragment.binding.guideline
                            // The snackbar lasts LENGTH_LONG and is anchored to the guideline so
                            // it appears above it.
                            val snackbar =
                                Snackbar.make(
                                    view,
                                    view.resources.getText(message.resId),
                                    Snackbar.LENGTH_LONG
                                )
                            snackbar.setAnchorView(guideline)
                            val snackbarHolder = DataHolder(snackbar, snackbar.view)
                            // Only network errors get a retry action, and retry reruns
                            // fetchRenlefen.
                            if (message is NetworkConnectionUiErrorMessage) {
                                snackbarHolder
                                    .setSnackbarAction(
                                        R.string.retry_text,
                                        ActionClickListener(
                                            fragment,
                                            0
                                        )
                                    )
                            }

                            snackbarHolder.applySnackbarStyle(2)
                            fragment.mapPresenter = MultiDelegate(
                                snackbarHolder
                            )
                            // mapPresenter was assigned just above; the snackbar is shown unless
                            // isSessionRegistered returns true.
                            if (!(fragment.mapPresenter?.isSessionRegistered() ==
                                        true)) {
                                (fragment.mapPresenter?.delegate as Snackbar?)?.show()
                            }

                            // errorEvents is a StateFlow and Error is a data class, so without
                            // this reset an equal Error posted again would not be emitted and the
                            // same message could not reappear.
                            errorEvents.value = ClearError
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // Any kind above 7 renders the travel-time tabs from the state's list.
                val groupUiState = value as TravelTimesTabsGroupUiState
                with(fragment) {
                    binding.travelTimesTabs.setItems(groupUiState.tabs)
                }
            }
        }
    }
}
