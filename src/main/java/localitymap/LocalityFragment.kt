package localitymap

/**
 * The screen for drawing an area on the map, under the name its view model's creation callback
 * reads it by; the class itself is [app.map.ui.DrawOnMapFragment].
 */
typealias LocalityFragment = app.map.ui.DrawOnMapFragment

/** The key of the locality screens' arguments. */
const val ARG_LOCALITY_ARGS = "arg_locality_args"
