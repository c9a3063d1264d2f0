package localitymap

/**
 * The view model of the screen for drawing an area on the map, under the name its creation
 * callback builds it by; the class itself is [app.map.ui.DrawOnMapViewModel].
 */
typealias LocalityViewModel = app.map.ui.DrawOnMapViewModel
