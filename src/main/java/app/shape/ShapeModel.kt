package app.shape

/** The Material shape appearance model. */
typealias ShapeModel = com.google.android.material.shape.ShapeAppearanceModel
