package mapmodel

/** What a circle added to the Google map looks like; the Maps options the service bridge takes. */
typealias CircleSpec = com.google.android.gms.maps.model.CircleOptions
