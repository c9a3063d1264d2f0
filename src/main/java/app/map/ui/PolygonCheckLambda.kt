/*
 * Builds a screen state from the two latest values of a combined flow, and kind picks the mapping.
 * Kinds 0 and 1 map a point list and a drawing flag from DrawOnMapViewModel to a validation state
 * and a polygon state. Any other kind maps a loading flag and an item list from a
 * PagedListViewModel to a list state, and also updates its current page.
 */
package app.map.ui

import app.agency.EmptyState
import app.agency.ItemsState
import app.agency.LoadingState
import app.agency.PagedListViewModel
import app.collections.PointLists
import app.main.RouteViewModel
import map.shape.PolygonShape
import it.mivenia.android.mobileservices.maps.model.LatLng

// kind selects which state is built from the two combined values
class PolygonCheckLambda(val viewModel: RouteViewModel, val kind: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Validation: any non-empty list is judged by its area alone, whatever the flag says;
            // an empty or null list yields DrawingActive when drawing is on and DrawingIdle(true)
            // when it is off.
            0 -> {
                val polygonPoints = first as List<LatLng>?
                val enabled = second as Boolean
                if (polygonPoints != null && !polygonPoints.isEmpty()) {
                    val calculator = (viewModel as DrawOnMapViewModel).distanceCalculator
                    // The area is divided by 1000000 and truncated: an area of 25000000000 gives
                    // 25000, which is above 20000, so the result is AreaTooLarge; 15000000000
                    // gives 15000, so AreaValid.
                    if ((calculator.area(polygonPoints) / 1000000).toInt() > 20000) AreaTooLarge else AreaValid
                } else {
                    if (enabled) DrawingActive else DrawingIdle(true)
                }
            }

            // Drawing state: the flag is checked first, so points held while drawing is off still
            // give DrawingDisabled.
            1 -> {
                val polygonPoints = first as List<LatLng>?
                val enabled = second as Boolean
                if (enabled) {
                    if (polygonPoints != null && !polygonPoints.isEmpty()) {
                        val config = (viewModel as DrawOnMapViewModel).mapConfig
                        val fillColor = config.fillColor
                        val shape = PolygonShape(polygonPoints, null, fillColor, config.strokeColor, 1000.0f, 6.0f)
                        // The second value of DrawnPolygon is computed from the same points by
                        // PointLists.markerPoint.
                        DrawnPolygon(shape, PointLists.markerPoint(polygonPoints))
                    } else {
                        EmptyPolygon
                    }
                } else {
                    DrawingDisabled
                }
            }

            else -> {
                val loading = first as Boolean
                val items = second as List<*>
                val listViewModel = viewModel as PagedListViewModel
                val total = listViewModel.paging.total
                var firstPage = false
                // A known total with no items yet counts as still waiting: with total 5 and an
                // empty list, the result is LoadingState even when not loading.
                val waiting = total > 0 && items.isEmpty()
                val paging = listViewModel.paging
                if (paging.offset == 0) {
                    firstPage = true
                }
                if (firstPage) {
                    // On the first page, the page number is raised to at least 1: page 0 becomes
                    // 1.
                    listViewModel.currentPage = Integer.max(1, paging.page)
                }
                if (!loading && !waiting) {
                    // A zero total gives EmptyState; otherwise the items go out together with the
                    // first-page flag.
                    if (listViewModel.paging.total == 0) EmptyState else ItemsState(items, firstPage)
                } else {
                    LoadingState
                }
            }
        }
    }
}
