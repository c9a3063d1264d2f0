package mapmodel

/** What a marker added to the Google map looks like; the Maps options the service bridge takes. */
typealias MarkerSpec = com.google.android.gms.maps.model.MarkerOptions
