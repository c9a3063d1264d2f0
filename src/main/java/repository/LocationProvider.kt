package repository

import com.google.android.gms.location.FusedLocationProviderClient

/** Gives access to the device location through the Play services location [client]. */
class LocationProvider(val client: FusedLocationProviderClient)
