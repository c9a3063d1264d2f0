/*
 * Hosts the map screen where the user picks a point and draws a circle or travel-time area around
 * it. Tab clicks, the distance bar and the done and confirm buttons feed the fragment-scoped
 * TravelTimesViewModel. Camera and position changes go to the activity-scoped
 * LocationPickerViewModel, which outlives this fragment. View model flows are collected in the
 * view lifecycle scope and handed to StateObserver. A new location clears overlays, sets mode and
 * position, then requests a renlefen.
 */
package app.map.draw

import ads.MultiDelegate
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch7.FragmentLambdaWrapper
import androidx.lifecycle.lifecycleScope
import app.map.ui.BaseMapFragment
import app.galsatro.AppMapAdapter
import app.mapdraw2.LocationPickerViewModel
import app.mapdraw2.SearchLocationView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentDrawAroundPointOnMapBinding
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import maps.MapMarker
import travel.mode.CircleMode

class DrawAroundPointOnMapFragment : BaseMapFragment(1) {

    companion object {

        fun newInstance(): DrawAroundPointOnMapFragment = DrawAroundPointOnMapFragment()
    }

    var listener: SearchLocationView? = null

    /**
     * Binding for fragment's view.
     */
    internal val binding: FragmentDrawAroundPointOnMapBinding by viewBinding(ViewBindingFactory)

    /**
     * ViewModel for handling data.
     */
    private val searchViewModel: LocationPickerViewModel by activityViewModels()

    /**
     * ViewModel for handling data.
     */
    internal val drawViewModel: TravelTimesViewModel by viewModels(
        extrasProducer = { FragmentLambdaWrapper(this, 3).invoke() as CreationExtras }
    )

    internal var mapInteractionListener: AlertDialog? = null

    internal var mapPresenter: MultiDelegate? = null

    private var pendingJob: Job? = null

    override fun onDestroyView() {
        pendingJob?.cancel(null)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that does not implement SearchLocationView leaves listener null instead
        // of throwing.
        listener = context as? SearchLocationView
    }

    override fun onSelected(r: Int) {
        // Only selection 1 clears the saved location and the address query; any other value does
        // nothing.
        if (r == 1) {
            searchViewModel.clearSavedStateHandleLocation()
            searchViewModel.clearAddressQuery()
        }
    }

    override fun onSelectionMade(mapAdapter: AppMapAdapter) {
        super.onSelectionMade(mapAdapter)
        setContainerEnabled(true)
        // The padding uses the controls container's height at this moment; a container not yet
        // laid out reports 0.
        val h = binding.controlsContainer.height
        map?.setPadding(0, h)
    }

    override fun onAction() {
        // Primary tint when location is ready and near the target, variant tint when ready but
        // away, tinted surface when not ready.
        if (locationReady) {
            if (isLocationNearTarget()) {
                setButtonIconTint(R.attr.colorPrimary)
            } else {
                setButtonIconTint(R.attr.colorOnSurfaceVariant)
            }
        } else {
            setButtonIconTint(R.attr.colorSurfaceTinted)
        }

        // Sposto il centro della camera anche nel view model
        map?.getCameraPosition2()?.let { cp ->
            searchViewModel.setSavedStateHandleLocation(cp.target)
        }
    }

    override fun getActionButton(): MaterialButton {
        return binding.buttonMyLocation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Aggiunge listener sulle tab
        binding.tabs.setOnTabClickListener { _, item, _ ->
            // The mode's area is drawn again around the point held, in place of the one erased.
            TravelModeListener(this).onResult(item)
        }

        // Listener sulla barra della distanza
        binding.distanceBar.apply {
            // All three callbacks forward their value to setSelectedMinutes, so the start, each
            // change and the stop of a drag each update the minutes.
            setOnStartDistanceChangeListener { startDistance ->
                drawViewModel.setSelectedMinutes(startDistance)
            }
            setOnDistanceChangeListener { distance ->
                drawViewModel.setSelectedMinutes(distance)
            }
            setOnStopDistanceChangeListener { stopDistance ->
                drawViewModel.setSelectedMinutes(stopDistance)
            }
        }

        binding.buttonDone.setOnClickListener {
            drawViewModel.done()
        }
        binding.buttonConfirm.setOnClickListener(ActionClickListener(this, 1))

        // Each flow is drawn by the StateObserver kind of its position in this list.
        viewLifecycleOwner.lifecycleScope.launch {
            // All collectors are children of the view lifecycle scope and stop when the view is
            // destroyed; inserting a flow shifts the kind passed for every flow after it.
            listOf(
                drawViewModel.confirmState, drawViewModel.radiusState, drawViewModel.alertState,
                drawViewModel.navigationState, drawViewModel.drawingState, drawViewModel.routeFlow,
                searchViewModel.selectedAddress, drawViewModel.errorEventsState, drawViewModel.travelTimesTabs,
            ).forEachIndexed { kind, flow ->
                launch { flow.collect(StateObserver(this@DrawAroundPointOnMapFragment, kind)) }
            }
            // Each doneEvents emission runs the confirm action through a new ActionClickListener
            // with the confirm button's arguments, passing buttonDone as the clicked view.
            launch { drawViewModel.doneEvents.collect { ActionClickListener(this@DrawAroundPointOnMapFragment, 1).onClick(binding.buttonDone) } }
        }
    }

    override fun onMarkerClick(l1: MapMarker): Boolean {
        // Only the marker tagged cancel_marker is consumed; any other marker returns false and is
        // left unhandled here.
        return when (l1.tag) {
            "cancel_marker" -> {
                clearMapOverlays()
                drawViewModel.clearLastSelection()
                drawViewModel.clearTabSelection()

                true
            }

            else -> false
        }
    }

    override fun onDrawingStarted() {
        // Mostra il marker sulla posizione dell'utente, se presente
        searchViewModel.showUserLocationMarker()
        searchViewModel.clearAddressQuery()
    }

    /**
     * A null marker position is passed through to the saved state unchanged.
     */
    override fun onPositionSelected(centerMarker: LatLng?) {
        searchViewModel.setSavedStateHandleUserLocation(centerMarker)
    }

    override fun onLocation(position: LatLng) {
        searchViewModel.clearAddressQuery()

        // Old overlays are removed before a new renlefen is requested for the new position.
        clearMapOverlays()

        // With no tab selected the mode is forced to CircleMode; with a tab selected the current
        // travel mode is kept.
        val isPolygonDrawingActive = binding.tabs.hasAtLeastOneItemSelected
        drawViewModel.apply {
            // Forzo la modalità cerchio
            if (!isPolygonDrawingActive) {
                setTravelMode(CircleMode)
            }
            // The new position is set before fetchRenlefen is called, and notifyCenterSelected
            // runs only after fetchRenlefen returns.
            setInitialPosition(position)
            fetchRenlefen()
            notifyCenterSelected()
        }
    }
}
