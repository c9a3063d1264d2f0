/*
 * Names the Google Maps LatLng coordinate type for the results screen.
 */
package search.results

typealias MapLatLng = com.google.android.gms.maps.model.LatLng
