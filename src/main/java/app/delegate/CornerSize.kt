package app.delegate

/** The size of one corner of a shape appearance, worked out from the shape's bounds. */
typealias CornerSize = com.google.android.material.shape.CornerSize
