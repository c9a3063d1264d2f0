package c7

/** The location settings check's answer (c7 = com.google.android.gms.location, see d_2). */
typealias g_2 = com.google.android.gms.location.LocationSettingsResponse
