package app.delegate

/** Another corner size moved by a fixed amount, as used to fit the corners inside a stroke. */
typealias InsetCornerMeasure = com.google.android.material.shape.AdjustedCornerSize
