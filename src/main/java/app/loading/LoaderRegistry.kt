package app.loading

/** Glide's registry that builds model loaders, as a loader factory is handed it. */
typealias LoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory
