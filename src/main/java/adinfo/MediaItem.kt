package adinfo

/** One entry of an ad's media, as the media screen receives it: the media section's [auth.credential.Credential]. */
typealias MediaItem = auth.credential.Credential
