package app.mapdraw

/**
 * Transport mode of a travel time request: [label] is sent as the transportation parameter and
 * [zoom] as the simplify tolerance, null leaving the polygon unsimplified.
 */
enum class RenlefenRequest(
    val label: String,
    val zoom: Float?,
) {
    CAR("car", null),
    FOOT("foot", null),
    BIKE("bike", null),
}
