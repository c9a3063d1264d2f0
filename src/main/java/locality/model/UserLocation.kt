/*
 * Holds a position as latitude and longitude, plus a bearing.
 */
package locality.model

data class UserLocation(
    val latitude: Double,
    val longitude: Double,
    val bearing: Float
)
