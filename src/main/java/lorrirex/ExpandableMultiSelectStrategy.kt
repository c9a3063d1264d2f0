package lorrirex

/**
 * The area that geocoding searches are limited to, from its lower-left to its upper-right corner;
 * 360.0 marks a corner coordinate that is not set, and the search is then not limited.
 */
class ExpandableMultiSelectStrategy(@JvmField val variant: Int) {

    var lowerLeftLatitude: Double = 360.0

    var lowerLeftLongitude: Double = 360.0

    var upperRightLatitude: Double = 360.0

    var upperRightLongitude: Double = 360.0

    var minLat: Double
        get() = lowerLeftLatitude
        set(value) {
            lowerLeftLatitude = value
        }

    var minLng: Double
        get() = lowerLeftLongitude
        set(value) {
            lowerLeftLongitude = value
        }

    var maxLat: Double
        get() = upperRightLatitude
        set(value) {
            upperRightLatitude = value
        }

    var maxLng: Double
        get() = upperRightLongitude
        set(value) {
            upperRightLongitude = value
        }
}
