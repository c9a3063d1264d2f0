package app.geo

import it.mivenia.android.geo.sync.model.SyncPayload

/*
 * Sync payload fields as read by AreaShape's sync flow.
 */

/** The download address of the sync package; an empty one means there is nothing to sync. */
val SyncPayload.token: String
    get() = url

/** Expected length of the sync package text. */
val SyncPayload.length: Int
    get() = size.toInt()
