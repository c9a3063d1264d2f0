package helpers

/** Sets an activity's window up to draw edge to edge, [shape.AreaShape]. */
typealias ScreenSetup = shape.AreaShape
