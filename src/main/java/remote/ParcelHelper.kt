/*
 * Another name for mapsremote.RemoteParcelUtil, the same type ParcelCodec names.
 */
package remote

typealias ParcelHelper = mapsremote.RemoteParcelUtil
