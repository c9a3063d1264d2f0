package images

/** The app's image loaders: [g3.ImageLoaders.get] gives the application's shared one. */
typealias ImageLoaders = g3.ImageLoaders
