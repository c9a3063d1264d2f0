package transform

/** Crops a loaded image to the largest circle centred in it. */
typealias CircleTransformation = coil.transform.CircleCropTransformation
