package metro2

/**
 * Called with the clicked item of a metro list (a line, a line id or a station).
 */
typealias MetroListCallback = (Any?) -> Unit
