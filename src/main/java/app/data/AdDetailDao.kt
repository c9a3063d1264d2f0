package app.data

import app.ad.AdsLoadMode

/**
 * Where a list's ads are read from, by list: the results of a search come from the server
 * ([AdsLoadMode.REMOTE]).
 */
object AdDetailDao {

    /** The results of a search, read from the server. */
    val SEARCH = AdsLoadMode.REMOTE
}
