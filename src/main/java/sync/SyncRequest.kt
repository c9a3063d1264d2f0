package sync

/** The download queue of one ad sync run: the blocks of ad ids to fetch, in order. */
class SyncRequest(val blocks: ArrayList<SyncBlock>)
