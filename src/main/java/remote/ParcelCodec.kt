/*
 * Another name for mapsremote.RemoteParcelUtil; ParcelHelper names the same type, so both
 * interchange.
 */
package remote

typealias ParcelCodec = mapsremote.RemoteParcelUtil
