package app.streams

/** A stream of results, the project's observable. */
typealias ResultStream = ads.AdResult<*>
