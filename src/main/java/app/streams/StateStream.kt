package app.streams

/** A stream of states, the project's observable. */
typealias StateStream = ads.AdResult<*>
