/*
 * kotlinx.serialization's DeserializationStrategy, which reads a T from a Decoder, usable from
 * package jm.
 */
package jm

typealias DeserializationStrategy<T> = kotlinx.serialization.DeserializationStrategy<T>
