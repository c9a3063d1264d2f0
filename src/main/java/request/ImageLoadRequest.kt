/*
 * Lets the request package refer to Coil's ImageRequest as ImageLoadRequest.
 */
package request

typealias ImageLoadRequest = coil.request.ImageRequest
