package app.cache

/** The kind of a cached network animation file (JSON, ZIP or GZIP) and its file extension. */
typealias CacheFormat = com.airbnb.lottie.network.FileExtension
