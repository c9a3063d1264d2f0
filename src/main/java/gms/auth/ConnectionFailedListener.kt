package gms.auth

/** Told when connecting to a Google Play services API fails. */
typealias ConnectionFailedListener = com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
