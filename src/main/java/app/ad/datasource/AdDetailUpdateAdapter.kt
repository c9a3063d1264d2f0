package app.ad.datasource

import it.mivenia.android.model.entity.AdDetail

/** Writes a changed ad detail over its stored row through [dao]'s update. */
class AdDetailUpdateAdapter(private val dao: AdDetailDao) {

    /** Updates the row of [adDetail] (matched on its primary key); returns the rows changed, 0 or 1. */
    fun handle(adDetail: AdDetail): Int = dao.update(adDetail)
}

/** The update of the ad detail rows, as the transaction code runs it. */
val AdDetailDao.updateAdapter: AdDetailUpdateAdapter
    get() = AdDetailUpdateAdapter(this)
