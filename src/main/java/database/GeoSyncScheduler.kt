package database

import it.mivenia.android.database.FensaLio

/**
 * Access to the geo database ([FensaLio]) the geo sync writes into.
 */
class GeoSyncScheduler(
    @JvmField val database: FensaLio,
)
