package s3

/** Coil's target that receives the loaded image of a request. */
typealias ImageTarget = coil.target.Target
