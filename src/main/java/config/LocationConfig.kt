package config

/** The settings of a request for the device's current location (priority, accuracy, timeout). */
typealias LocationConfig = com.google.android.gms.location.CurrentLocationRequest
