package p5

/** Sets an activity's window up to draw edge to edge, before the activity creates its layout. */
typealias AreaShape = shape.AreaShape
