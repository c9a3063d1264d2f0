/*
 * Gives mapsremote.RemoteParcelUtil the name ParcelHelper in the parcelutil package.
 */
package parcelutil

typealias ParcelHelper = mapsremote.RemoteParcelUtil
