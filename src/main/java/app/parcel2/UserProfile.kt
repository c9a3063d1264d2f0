package app.parcel2

/** A Facebook user's public profile: the Facebook SDK's profile. */
typealias UserProfile = com.facebook.Profile
