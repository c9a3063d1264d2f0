package wiring

/**
 * Joins two sources of the ads list into one: the ads [first] with the [second] (the dispatchers
 * they run on, or the repository the reported ads are checked against).
 */
class Combiner(val first: Any?, val second: Any?)
