package locationrequest

/** The settings of a location updates request, under the name the map screens use. */
typealias LocationRequestConfig = request.LocationRequestOptions
