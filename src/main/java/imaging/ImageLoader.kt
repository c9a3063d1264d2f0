/*
 * Names Coil's ImageLoader, which runs image requests, within the imaging package.
 */
package imaging

typealias ImageLoader = coil.ImageLoader
