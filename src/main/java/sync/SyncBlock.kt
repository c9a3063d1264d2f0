package sync

/**
 * One download block of the ad sync: the remote ids of the ads fetched together in a single
 * request (at most 30, the largest batch the ads service accepts).
 */
data class SyncBlock(val ids: List<String>)
