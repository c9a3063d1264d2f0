package geometry

import app.map.model.BoundingBoxUiModel

/**
 * Whether the two boxes share at least one point; boxes that only touch on an edge intersect.
 * Each box goes from its bottom-left to its upper-right corner.
 */
fun intersects(first: BoundingBoxUiModel, second: BoundingBoxUiModel): Boolean =
    first.bottomLeft.latitude <= second.upperRight.latitude &&
        second.bottomLeft.latitude <= first.upperRight.latitude &&
        first.bottomLeft.longitude <= second.upperRight.longitude &&
        second.bottomLeft.longitude <= first.upperRight.longitude
