package loader

/** Glide's registry of model loaders, under the name the delegate files import. */
typealias LoaderRegistry = app.loading.LoaderRegistry
