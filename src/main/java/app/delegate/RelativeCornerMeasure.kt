package app.delegate

/** A corner size given as a fraction of the shape's shorter side, so it scales with the bounds. */
typealias RelativeCornerMeasure = com.google.android.material.shape.RelativeCornerSize
