/*
 * Entry event carrying the bounding box of a city to zoom to.
 */
package app.locality.metro

import app.map.model.BoundingBoxUiModel

internal data class ZoomToCityBoundingBox(
    val boundingBox: BoundingBoxUiModel
) : EntryViewModel
