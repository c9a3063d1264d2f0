/*
 * Gives markersrequest.MarkersRequest the name MapSearchParams in the search params package.
 */
package params

typealias MapSearchParams = markersrequest.MarkersRequest
