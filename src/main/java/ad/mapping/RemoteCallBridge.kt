package ad.mapping

/**
 * The ad repository as the sync worker and the listing screens are given it: the repository that
 * reads ads through the web service and keeps them on disk. Holders of this type cast it back to
 * the repository to reach its data sources.
 */
interface RemoteCallBridge {
    /** Holds the calls made on the bridge type itself (see RemoteCallBridgeUpdate.kt). */
    companion object
}
