/*
 * Implements several map and fragment-result listener interfaces for ZonePolygonsFragment in one
 * class, and callbackType chooses what the result handler does for each instance. Every method
 * reads or writes the owner's shared state: the map adapter, the logo and top paddings, the snack
 * bar margin and the view model's search state. onSelectionMade stores the map, sets it up,
 * registers further instances as load and camera listeners, then marks the map ready and starts
 * loading zone polygons. onLocation and onAction both branch on a zoom of 12.5, which separates
 * the top-level polygons from the micro polygons.
 */
package map.bundle

import app.galsatro.AppMapAdapter
import app.map.model2.MapHelper
import app.map.model2.MapActionListener
import app.map.model2.LatLngListener
import app.map.model2.MapSelectionListener
import app.map.model2.MapListener
import androidx.fragment.app.q0_2
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.widget.FrameLayout
import app.compat.readParcelable
import app.events.ZoneEvent
import app.ads.presentation.SwitchFunction1
import app.logging2.Logger3
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.launch
import zone2.ZoneLayer

class MapCallbacks(val owner: ZonePolygonsFragment, val callbackType: Int) :
         q0_2
         , MapListener
         , LatLngListener
         , MapActionListener
         , MapSelectionListener {

    override fun i(bundle: Bundle, requestKey: String) {
        // Type 0 applies a new logo padding, type 1 moves the camera to the pending bounds unless
        // the camera has already moved, and any other type applies the padding and margin bundle.
        when (callbackType) {
            0 -> {
            val moveMapLogoBundle: Float = bundle.getFloat("MOVE_MAP_LOGO_BUNDLE")
            // The map animates from the old logoPadding to the new value, so the field is updated
            // only afterwards. With no map yet, only the stored value changes, and onSelectionMade
            // applies it later.
            owner.mapDelegate?.let { map ->
                MapHelper.animateValue(map, owner.logoPadding, moveMapLogoBundle.toInt())
            }
            owner.logoPadding = moveMapLogoBundle.toInt()
        }

        1 -> {
            if (!owner.cameraMoved) {
                owner.pendingBounds?.let { bounds ->
                    owner.moveCameraTo(bounds)
                }
            }
        }

        else -> {
            // requireNotNull throws if the UPDATE_PADDING_AND_MARGIN_BUNDLE entry is missing.
            val padding: PaddingAndMarginPolygonBundle = requireNotNull(bundle.readParcelable(
                    "UPDATE_PADDING_AND_MARGIN_BUNDLE",
                    PaddingAndMarginPolygonBundle::class.java
            ))
            // Apply the padding and margin only the first time
            if (owner.mapTopPadding == 0 && owner.topSnackBarMargin == 0) {
                // If both stored values are still 0 after this, the check passes again and the
                // next result applies its values.
                owner.mapTopPadding = padding.mapTopPadding
                owner.mapDelegate?.setPadding(owner.mapTopPadding, owner.logoPadding) // Padding Logos
                owner.binding.swipeRefreshLayout.apply {
                    isEnabled = false // To disable pull to refresh feature.
                    // progressColor.value is cast to Number, so it must hold a numeric color.
                    setColorSchemeColors((owner.progressColor.value as Number).toInt())
                    setProgressViewOffset(true, 0, owner.mapTopPadding) // Padding refresh start loader
                }
                owner.topSnackBarMargin = padding.topSnackBarMargin
                owner.binding.searchSnackBar.apply {
                    // The cast requires the snack bar to sit in a FrameLayout, and layoutParams is
                    // assigned back so the new margin is applied.
                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin =
                                owner.topSnackBarMargin // Margin search snack bar
                    }
                }
            }
        }
    }
    }

    /** A frame of the logo padding animation, passed on to the owner's map. */
    override fun onAnimRatioProgress(ratio: Float) {
        owner.mapDelegate?.onAnimRatioProgress(ratio)
    }

    override fun onSelectionMade(map: AppMapAdapter) {
        owner.mapDelegate = map
        // The padding is set before the logo animates from 0 to logoPadding, so values stored by
        // earlier results apply to the new map.
        map.setPadding(owner.mapTopPadding, owner.logoPadding)
        owner.mapDelegate?.let { mapType ->
            mapType.mapType = 1
            MapHelper.animateValue(mapType, 0, owner.logoPadding)
            val uiSettings = mapType.uiSettings()
            uiSettings.w()
            uiSettings.y()
            uiSettings.x(false)
            // These new instances share the same owner, so their callbacks see the same fragment
            // state.
            mapType.setOnMapLoadedListener(MapCallbacks(owner, 5))
            mapType.setCameraChangeListener(MapCallbacks(owner, 6))
            MapHelper.applyMapStyle(mapType, owner.requireContext(), false)
        }
        with(owner.viewModel) {
            updateGeneralState(isMapReady = true)
            // Zone polygons load only after the map exists, and the load runs in the view model's
            // scope.
            viewModelScope.launch { loadZonePolygons() }
        }
    }

    override fun onLocation(location: LatLng) {
        with(owner) {
            val viewModel = viewModel
            val polygons = polygons
            val microPolygons = microPolygons
            // SwitchFunction1 with code 12 is used as a per-polygon test. Each result is cast to
            // Boolean, and the first matching polygon whose Int tag resolves to a zone is used.
            val findPolygon = SwitchFunction1(12, viewModel, location)
            viewModel.events.post(ZoneEvent.HideResults)
            // Without sub zones, only the top-level polygons are tested, and a hit deselects that
            // zone.
            if (!viewModel.hasSubZones()) {
                polygons.filter { findPolygon(it) as Boolean }
                    .firstNotNullOfOrNull { viewModel.findZone(it.tag as Int) }
                    ?.let { zone ->
                        viewModel.deselectZone(zone.kind, true)
                    }
                return
            }

            // Above zoom 12.5, micro polygons are tested; at or below it, the top-level polygons
            // are tested as in the no-sub-zone path. searchState.value must be non-null.
            if (viewModel.searchState.value!!.currentCameraZoomLevel > 12.5f && viewModel.hasSubZones()) {
                microPolygons.filter { findPolygon(it) as Boolean }
                    .firstNotNullOfOrNull { viewModel.findSubZone(it.tag as Int) }
                    ?.let { subZone ->
                        val alreadySelectedMicroZoneFound = viewModel.selectedSubZones.firstOrNull {
                            it.kind == subZone.kind
                        }
                        if (viewModel.searchState.value!!.currentCameraZoomLevel <= 12.5f && alreadySelectedMicroZoneFound == null) {
                            viewModel.deselectZone(subZone.payload, true)
                        } else {
                            viewModel.selectZone(subZone.kind, true)
                        }
                    }
            } else {
                polygons.filter { findPolygon(it) as Boolean }
                    .firstNotNullOfOrNull { viewModel.findZone(it.tag as Int) }
                    ?.let { zone ->
                        viewModel.deselectZone(zone.kind, true)
                    }
            }
        }
    }


    override fun onAction() {
        // Does nothing until onSelectionMade has stored a map.
        owner.mapDelegate?.let { map ->
            val viewModel = owner.viewModel
            val newZoomLevel =
                    map.getCameraPosition2()!!.zoom
            // A change happens only when the zoom crosses 12.5 in either direction and sub zones
            // exist. For example, 12.0 to 13.0 crosses, but 13.0 to 14.0 does not, so the state
            // and the stored zoom stay unchanged.
            val canChangeLayer =
                    (viewModel.searchState.value!!.currentCameraZoomLevel <= 12.5f && newZoomLevel > 12.5f || viewModel.searchState.value!!.currentCameraZoomLevel > 12.5f && newZoomLevel <= 12.5f) && viewModel.hasSubZones()
            val layerToUse = when {
                // Above 12.5 with no sub zones, no layer is chosen.
                newZoomLevel > 12.5f && viewModel.hasSubZones() -> {
                    ZoneLayer.MICRO_POLYGONS
                }
                newZoomLevel <= 12.5f -> {
                    ZoneLayer.POLYGONS
                }
                else -> {
                    null
                }
            }
            when {
                canChangeLayer -> {
                    when (layerToUse) {
                        ZoneLayer.POLYGONS -> {
                            Logger3.debug("ZoneViewModel", "onCameraIdle: drawPolygons")
                            viewModel.updateSearchState(isMicroZoneMode = false, selectedLayer = ZoneLayer.POLYGONS, currentCameraZoomLevel = newZoomLevel)
                        }
                        ZoneLayer.MICRO_POLYGONS -> {
                            Logger3.debug("ZoneViewModel", "onCameraIdle: drawMicroPolygons")
                            // The state is first set back to the polygon layer and then switched
                            // to micro polygons, so two updates are made in that order.
                            viewModel.updateSearchState(isMicroZoneMode = false, selectedLayer = ZoneLayer.POLYGONS)
                            viewModel.updateSearchState(isMicroZoneMode = true, selectedLayer = ZoneLayer.MICRO_POLYGONS, currentCameraZoomLevel = newZoomLevel)
                        }
                        else -> {
                            viewModel.updateSearchState(currentCameraZoomLevel = newZoomLevel)
                        }
                    }
                }
            }
        }
    }

}
