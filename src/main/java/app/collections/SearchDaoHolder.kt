package app.collections

/**
 * The cities DAO of the geo database ([it.mivenia.android.database.FensaLio.getCityDao]), under
 * the name the collection callables read a stored city through; its queries run on its database.
 */
typealias SearchDaoHolder = syncstore.SyncDao
