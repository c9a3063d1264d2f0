package loader

/** Glide's registry that builds model loaders, as a loader factory is handed it. */
typealias FetcherRegistry = app.loading.LoaderRegistry
