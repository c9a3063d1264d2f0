package lambdas

/**
 * The multi-role component the local data sources take, under the name the locality screen uses:
 * built with 20 it tells a repository which dispatcher runs its background work.
 */
typealias IndexedFunction = app.delegate.BatchSizer
