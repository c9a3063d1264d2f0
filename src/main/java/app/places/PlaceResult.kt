package app.places

/** The answer of the Places service to a place lookup. */
typealias PlaceResult = com.google.android.libraries.places.api.net.FetchPlaceResponse
