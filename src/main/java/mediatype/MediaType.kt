/*
 * Gives the media section kinds a name in this package.
 */
package mediatype

typealias MediaType = media.MediaType
