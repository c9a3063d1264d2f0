/*
 * Makes imagerequest's ImageRequestBuilder usable under the same name in requests.
 */
package requests

typealias ImageRequestBuilder = imagerequest.ImageRequestBuilder
