package addata

/** The ad repository as the media adapters are given it; holders cast it back to the repository. */
typealias AdDataRepository = ad.mapping.RemoteCallBridge
