/*
 * Coil's image request, named in this package beside its builder.
 */
package app.imagerequest

typealias ImageRequest = coil.request.ImageRequest
