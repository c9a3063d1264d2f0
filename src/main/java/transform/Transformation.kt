package transform

/** A change Coil applies to a loaded image before it is shown, such as a crop. */
typealias Transformation = coil.transform.Transformation
