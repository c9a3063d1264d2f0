package app.imageengine

/** The image loading engine, coil's image loader. */
typealias ImageEngine = coil.ImageLoader
