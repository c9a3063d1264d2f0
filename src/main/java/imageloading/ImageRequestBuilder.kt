/*
 * Re-exports imagerequest's ImageRequestBuilder under the imageloading package; it is the same
 * class.
 */
package imageloading

typealias ImageRequestBuilder = imagerequest.ImageRequestBuilder
