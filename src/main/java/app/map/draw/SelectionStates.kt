package app.map.draw

/** The selection's radius for the circle mode (or no mode): meters around the center. */
typealias CircleSelectionState = RadiusInDistance

/** The selection's radius for a travel mode: minutes of travel. */
typealias BindingFactory = RadiusInMinutes

/** A center is set: the area can be confirmed. */
typealias AdInfoSerializer = ConfirmEnabled

/** No center set yet. */
typealias CacheFormat = NoTravelTimes
