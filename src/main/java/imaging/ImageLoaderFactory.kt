/*
 * Names Coil's ImageLoaderFactory, through which an application supplies its shared image loader.
 */
package imaging

typealias ImageLoaderFactory = coil.ImageLoaderFactory
