package app.delegate

/** A corner size of a fixed number of pixels, whatever the bounds. */
typealias AdInfoSerializer = com.google.android.material.shape.AbsoluteCornerSize
