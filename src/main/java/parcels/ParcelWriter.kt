/*
 * Gives mapsremote.RemoteParcelUtil the name ParcelWriter in the parcels package.
 */
package parcels

typealias ParcelWriter = mapsremote.RemoteParcelUtil
