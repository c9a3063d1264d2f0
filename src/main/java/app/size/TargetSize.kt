package app.size

/** The size an image is requested at; ORIGINAL keeps the source size. */
typealias TargetSize = coil.size.Size
