package compat

/** Reads parcelables from bundles on every API level, under the name the registration screens use. */
typealias ParcelableCompat = Bundles
