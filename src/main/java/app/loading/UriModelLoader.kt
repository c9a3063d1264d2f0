package app.loading

/** Glide's loader of images at local uris, fetching through the factory it is built with. */
typealias UriModelLoader = com.bumptech.glide.load.model.UriLoader<Any>
