package loader

/** A Glide model loader of uris, under the name the delegate files import; the type is [app.loading.Loader]. */
typealias Loader = app.loading.Loader
