package app.results

/** The stream a mapping function gives, the project's observable. */
typealias MappedResult = ads.AdResult<*>
