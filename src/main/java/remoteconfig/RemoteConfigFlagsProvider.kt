package remoteconfig

/**
 * One source of remote feature flags. The chained provider asks each source in turn; a null value
 * means this source does not hold the flag.
 */
typealias RemoteConfigFlagsProvider = ad.flags.FlagStore
