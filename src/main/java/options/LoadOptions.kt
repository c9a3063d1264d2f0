package options

/** The options an image is loaded with: its size, scale, bitmap config and cache policies. */
typealias LoadOptions = coil.request.Options
