/*
 * Gives the location package its own name for mapsremote's RemoteParcelUtil.
 */
package location

typealias ParcelCodec = mapsremote.RemoteParcelUtil
