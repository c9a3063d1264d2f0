/*
 * Applies view model emissions to the map search screen through one FlowCollector per flow, where
 * the integer branch picks the handler inside emit. The small collector classes each pass a fixed
 * branch from 0 to 5, and each branch casts the value to the type it expects, so a flow wired to
 * the wrong branch throws ClassCastException. Most branches only toggle views or start animations.
 * Branch 3 is the heavy path: it creates or reuses the map fragment, clears and redraws area
 * shapes and markers, moves the camera, and reports each finished step back through view model
 * callbacks such as onMapCleared and onPolygonsDrawn.
 */
package app.mapsearch

import app.common.MapFragmentFactory
import app.concurrency.launchOnViewLifecycle
import app.logging2.Logger3
import app.handlers.DispatchHandler
import maps.MapCircleOptions
import maps.MapPolygonOptions
import maps.toGoogleLatLng
import search.results.MapUiState
import search.results.SearchResultsViewModel.CarouselEvent
import search.results.SearchResultsViewModel.SearchPopupState
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.GoogleMapOptions
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.core.R

/**
 * Applies the view model's emissions to the map search screen; [branch] selects which flow is handled.
 */
class ViewStateCollector(val fragment: MapSearchFragment, val branch: Int) : FlowCollector<Any?> {
    /**
     * Each arm wraps its body in do { } while (false), which runs it exactly once; numbers outside
     * 0 to 4 fall to the banner arm, so branch 5 and any other value animate the banner.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                do
                {
                    // The flow must emit CarouselEvent; a CarouselScrolled event repeats the
                    // container call only when the adapter holds at least one item, and
                    // CarouselIdle changes nothing.
                    when (val event = value as CarouselEvent)
                    {

                        is CarouselEvent.CarouselItems ->{fragment.carouselAdapter.submitList (event.items)
                            {
                                // This call sits in the lambda handed to submitList rather than
                                // after it, so it runs whenever the adapter invokes that callback.
                                fragment.binding.carouselContainer.n(0f)
                            }}

                        is CarouselEvent.CarouselScrolled ->{if (fragment.carouselAdapter.itemCount > 0) fragment.binding.carouselContainer.n(0f)}
                        is CarouselEvent.CarouselIdle -> {}
                    }
                }
                while (false)
            }
	        1 -> {

                do {
                    val current = value
                    // Shown is the only subtype checked; every other popup state, including any
                    // added later, takes the else path.
                    val popupState = current as SearchPopupState

                    fragment.binding.apply {

                        if (popupState is SearchPopupState.Shown)
                        {
                            // showAction decides which of the two calls popupAction gets, while
                            // popupContainer gets the same call in every Shown state.
                            if (popupState.showAction) popupAction.f(true)
                            else popupAction.d(true)
                            popupContainer.f(true)
                        } else
                        {
                            // A non-Shown state sends both views through d(true), the same call
                            // popupAction gets when a Shown state has showAction false.
                            popupAction.d(true)
                            popupContainer.d(true)
                        }

                    }

                }
                while (false)

            }





            2 ->
            { do
            { if (value as Boolean)
                {
                    // A null or non-Boolean emission throws at the cast before either call.
                    fragment.binding.progressBar.show()
                }
                else { fragment.binding.progressBar.hide() }
            }
            while (false)}

            3 ->
            {
                do
                {
                    // One MapUiState snapshot drives the whole pass, in a fixed order:
                    // initialisation, clearing, shapes, markers, camera.
                    val state = value as MapUiState

                    if (!state.isMapInitialized) {

                        // Looking the tag up first lets a recreated view reuse the map fragment
                        // the child FragmentManager kept, instead of adding a second one under the
                        // same tag.
                        val existing = fragment.childFragmentManager.findFragmentByTag("MapFragment")

                        if (existing == null)
                        {
                            val position = state.cameraPosition
                            // The map opens at the stored camera target, zoom, tilt and bearing;
                            // useViewLifecycleInFragment(true) ties the map to the fragment's view
                            // lifecycle.
                            val options = GoogleMapOptions().apply {
                                useViewLifecycleInFragment(true)
                                mapType(1)
                                camera(CameraPosition(position.target.toGoogleLatLng(), position.zoom, position.tilt, position.bearing))
                            }

                             val fg = MapFragmentFactory.newInstance(options)
                            // e receives the container id, the new fragment and the same tag the
                            // lookup above searches for.
                            fragment.childFragmentManager.beginTransaction().apply {e(R.id.mapContainer, fg, "MapFragment")
                                j()}
                            fragment.mapProvider.loadMap(fg, fragment)
                        }
                        else {fragment.mapProvider.loadMap(existing, fragment) }
                                 // Reported in both paths right after loadMap is called, without
                                 // waiting for the map to become ready.
                                 fragment.viewModel.onMapInitialized()
                    }

                    // Clearing and drawing wait for isMapLoaded, so emissions that arrive before
                    // the map loads skip this whole block.
                    if (state.isMapLoaded) {
                        // With both flags set, the next check also passes because
                        // shouldClearMarkers is still true in this snapshot, so clearMarkers runs
                        // twice and both onMapCleared and onMarkersCleared are sent.
                        if (state.shouldClearMarkers && state.shouldClearShapes) {
                            Logger3.debug("MapSearchFragment", "clearMap")
                            fragment.mapController?.clear()
                            fragment.clearMarkers()
                            fragment.viewModel.onMapCleared()
                        }
                        if (state.shouldClearMarkers) {
                            fragment.clearMarkers()
                            fragment.viewModel.onMarkersCleared()
                        }
                        // Read once before any shape is added, so a search area holding both
                        // polygons and a circle gets both in the same pass.
                        val nothingDrawn = state.drawnShapes.isEmpty()
                        val polygonSearchArea = state.searchArea
                        // Needs a non-null searchArea with a non-empty polygons list; the !!
                        // unwrapping below relies on this check.
                        if (polygonSearchArea?.polygons.isNullOrEmpty().not() && nothingDrawn) {

                            Logger3.debug("MapSearchFragment", "drawPolygons")
                            // mapNotNull drops empty polygons, and drops every polygon when
                            // mapController is null, so onPolygonsDrawn then gets an empty list;
                            // three polygons with one empty yield two results.
                            val areaBoundsList = polygonSearchArea!!.polygons!!.mapNotNull { polygon ->

                                fragment.mapController?.let { controller ->
                                    val stroke = fragment.areaStrokeColor
                                    val fill = fragment.areaFillColor
                                    if (polygon.isNotEmpty()) {
                                        controller.addPolygon(
                                            MapPolygonOptions()
                                                .apply {
                                                    points.addAll(polygon)
                                                    // Every polygon gets the area's shared holes plus
                                                    // the same stroke width 6 and z-index 1000 that the
                                                    // circle uses below.
                                                    strokeWidth = 6f
                                                    strokeColor = stroke
                                                    fillColor = fill
                                                    zIndex = 1000f
                                                    holes = polygonSearchArea.holes
                                                }
                                        )
                                    } else {
                                        null
                                    }
                                }
                            }
                            fragment.viewModel.onPolygonsDrawn(areaBoundsList)
                        }
                        if (polygonSearchArea?.circle != null && nothingDrawn) {
                            // Circle and callback both depend on mapController; without it neither
                            // is drawn nor reported.
                            val circle = polygonSearchArea!!.circle!!
                            fragment.mapController?.let { controller ->
                                val stroke = fragment.areaStrokeColor
                                val fill = fragment.areaFillColor
                                val areaBounds = controller.addCircle(

                                    MapCircleOptions()
                                        .apply {
                                            // Coordinates are rebuilt as the mobileservices
                                            // LatLng, and the radius passes through unchanged.
                                            center = LatLng(circle.latitude, circle.longitude)
                                            radius = circle.radius
                                            strokeWidth = 6f
                                            strokeColor = stroke
                                            fillColor = fill
                                            zIndex = 1000f
                                        })
                                fragment.viewModel.onCircleDrawn(areaBounds)
                            }
                        }

                        if (state.markers.isNotEmpty()) {
                            // Copies the marker values before launching, so the job draws this
                            // snapshot even if later states replace state.markers.
                            val markerList = state.markers.values.toList()
                            fragment.mapController?.let {

                                // Cancelling the previous job first means rapid emissions end with
                                // only the newest marker list being drawn.
                                fragment.drawMarkersJob?.cancel(null)
                                fragment.drawMarkersJob = fragment.launchOnViewLifecycle {
                                    fragment.drawMarkers(markerList)
                                }
                            }
                        }
                    }

                    // Move the camera only when a movement is requested and no animation is running
                    state.cameraMovement?.let { move ->
                        if (!state.isCameraAnimating)
                        {
                            // Unlike drawing, this step runs without checking isMapLoaded; only a
                            // null mapController skips it.
                            fragment.mapController?.let { controller ->
                                fragment.cameraManager.moveCamera(controller, move.target, move.zoom)
                            }
                        }
                    }

                }
                while (false)
            }

            4 ->
            {
                do {
                    // Hiding uses GONE, so the hidden button takes no layout space.
                    fragment.binding.buttonSearchOnThisArea.visibility = if (value as Boolean) View.VISIBLE else View.GONE    }
                while (false)

                }


            else ->
            {

                do
                {
                    if (value as Boolean){ /*animating visible*/
                        val v= fragment.binding.bannerText
                        // Slides the banner from one height above its rest position down to 0 over
                        // 300 ms, turning it VISIBLE at start; if the banner has not been laid out
                        // yet, its height is 0 and the slide covers no distance.
                        val anim = DispatchHandler.translationYAnimator(v, -v.height.toFloat(), 0f).apply { duration = 300
                        addListener(object : AnimatorListenerAdapter() { override fun onAnimationStart(animation: Animator) {v.visibility = View.VISIBLE }})
                        }
                        anim.start()
                    }
                    else{
val vi= fragment.binding.bannerText
                        // The reverse slide sets GONE only in onAnimationEnd, so the banner stays
                        // visible while it moves out; a cancelled animator also reaches
                        // onAnimationEnd.
                        DispatchHandler.translationYAnimator(vi, 0f, -vi.height.toFloat())
                            .apply { duration = 300
                                addListener(object : AnimatorListenerAdapter() { override fun onAnimationEnd(animation: Animator) {vi.visibility = View.GONE }}) }.start()
                        /* animating invisible*/
                    }
                }
                while (false)
            }
        }
    }
}
