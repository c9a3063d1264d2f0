// Stand-in for Firebase Remote Config's fetch metadata (ConfigMetadataClient). Remote Config is not
// on this build's class path and its server can't be reached, so no fetch is ever recorded.
package remoteconfig

/** The metadata of the config fetches: when the last one ran and how it ended. */
class ConfigMetadata
