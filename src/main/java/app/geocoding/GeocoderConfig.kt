package app.geocoding

import lorrirex.ExpandableMultiSelectStrategy

/**
 * Holds the geocoder instance and an optional [ExpandableMultiSelectStrategy].
 */
class GeocoderConfig(
    val geocoder: android.location.Geocoder,
    val sourceFactory: ExpandableMultiSelectStrategy?,
)
