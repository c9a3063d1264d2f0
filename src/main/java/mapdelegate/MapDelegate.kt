package mapdelegate

/** The Google map behind the app's map adapter (IGoogleMapDelegate), as the map screens clear it. */
typealias MapDelegate = mapsinternal.MapDelegateProxy
