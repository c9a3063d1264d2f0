package app.map.ui

import app.mapdraw2.LocationArgs

/*
 * The draw-on-map screen's arguments under the names its fragments read them by.
 */

/** The polygon the screen opens with: the points of the location's area, null when it has none. */
internal val LocationArgs.polygon
    get() = location?.points

/** Where the camera opens, null when the screen starts from the user's location. */
internal val LocationArgs.position
    get() = cameraPosition
