package app.core

import ad2.AdRepository
import ad2.AdRepository2
import app.ad.datasource.AdDataSource
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The ads of [user] whose status shares a bit with [status], at most [max] of them, read again
 * each time they change; with no user, or a user not stored yet, there are none. The disk store
 * is the disk ad repository, whose local data source is reached through a cast (as the
 * repository's own disk calls do).
 */
fun AdRepository.observe(user: Any?, status: Int, max: Int): Flow<Any?> {
    val userId = (user as User?)?.id ?: return emptyFlow()
    val localAds = ((diskDataSource as AdRepository2).dataSource as Any) as AdDataSource
    return localAds.dao.observeByStatusAndUser(status, max, userId)
}
