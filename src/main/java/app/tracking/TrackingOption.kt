package app.tracking

/** The tracking options a scope is updated with, as a set of bit [flags]. */
data class TrackingOption(val flags: Int)
