package transformation

/** An image transformation applied while loading, as Coil names it. */
typealias Transformation = coil.transform.Transformation
