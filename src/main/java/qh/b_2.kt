package qh

/**
 * A renamed library value that app.advertiser.MappingFunction (branch 27) creates, without arguments,
 * once a com.google.android.gms.location.LocationSettingsResponse answer arrives; nothing else names it, so it is written plainly.
 */
open class b_2
