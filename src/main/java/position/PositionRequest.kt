package position

/** What location updates are asked with: their priority and interval. */
typealias PositionRequest = request.LocationRequestOptions
