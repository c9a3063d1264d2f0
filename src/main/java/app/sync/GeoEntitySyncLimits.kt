package app.sync

/** Fixed values of the geo entity sync requests. */
object GeoEntitySyncLimits {

    /** The data type every range request of the geo entity sync asks the server for. */
    const val SYNC_ACCEPT_DATA_TYPE = "json"
}
