/*
 * A function that takes no arguments and produces a value, possibly null.
 */
package runtime

typealias OwnerProducer = () -> Any?
