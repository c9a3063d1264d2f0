package U

/*
 * More of the Compose runtime under the names the composer-level code uses.
 */

/** The value the composer returns for a slot never written; compared by identity only. */
typealias EmptyMarker = Any
