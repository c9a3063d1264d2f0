package app.delegate

/** How far a shape's corner reaches, worked out from the shape's bounds. */
typealias CornerMeasure = com.google.android.material.shape.CornerSize
