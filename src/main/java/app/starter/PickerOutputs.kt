package app.starter

import app.picker2.PickerElement
import it.mivenia.android.geo.locality.domain.model.Location
import mapmodel.LatLngZoom

/**
 * Result of the expandable multi selection: the selected values by key.
 */
data class MultiSelectOutput(val values: Map<String, String>)

/**
 * Result of the multi selection picker: the selected values by key and the first selected
 * element.
 */
data class MultiSelectResultOutput(
    val values: Map<String, String>,
    val element: PickerElement,
)

/**
 * Result of the info picker: its values by key and the selections of its two wheels.
 */
data class InfoPickerOutput(
    val values: Map<String, String>,
    val first: PickerElement?,
    val second: PickerElement?,
) {
    /** The selection of the first wheel; same as [first]. */
    val key: PickerElement? get() = first

    /** The selection of the second wheel; same as [second]. */
    val value: PickerElement? get() = second
}

/**
 * Result of the location picker: the location chosen and the camera it was chosen with.
 */
data class LocationPickerOutput(
    val location: Location?,
    val cameraPosition: LatLngZoom?,
)
