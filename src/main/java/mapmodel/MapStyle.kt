package mapmodel

/** A map style (JSON styling of map features) as the maps service takes it. */
typealias MapStyle = com.google.android.gms.maps.model.MapStyleOptions
