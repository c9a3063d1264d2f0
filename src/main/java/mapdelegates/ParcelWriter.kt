/*
 * Lets the map delegates' code refer to mapsremote.RemoteParcelUtil as ParcelWriter.
 */
package mapdelegates

typealias ParcelWriter = mapsremote.RemoteParcelUtil
