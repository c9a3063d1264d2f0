/*
 * Coil's cache policy, under a name in this image-request package.
 */
package app.imagerequest

typealias CachePolicy = coil.request.CachePolicy
