/*
 * Puts the request builder of the imagerequest package under the imaging package.
 */
package imaging

typealias ImageRequestBuilder = imagerequest.ImageRequestBuilder
