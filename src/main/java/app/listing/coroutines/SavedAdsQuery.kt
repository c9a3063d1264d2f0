package app.listing.coroutines

import ad.mapping.AdMapper
import ad2.AdRepository
import ad2.AdRepository2
import app.ad.datasource.AdDataSource
import app.ad.uimodel.AdUiModel
import app.handlers.JsonFactory
import app.summary.AdSummaryMapper
import app.usecase.Success
import com.google.firebase.messaging.x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The stored ads of [userId] whose status shares a bit with [statusMask] (4: saved), kept to the
 * collection [collectionId] when one is given, as list items; read again each time the user's ads
 * of that status change. [limit] below 0 means no limit, [offset] skips that many first ads.
 * [a_7] holds the ad repository (see the map search view model's factory). [maxCount], [extra1]
 * and [extra2] are not used by the saved ads read.
 */
fun x_2.query(
    userId: Long,
    statusMask: Int,
    limit: Int,
    @Suppress("UNUSED_PARAMETER") maxCount: Int,
    offset: Int,
    collectionId: String?,
    @Suppress("UNUSED_PARAMETER") extra1: Any?,
    @Suppress("UNUSED_PARAMETER") extra2: Any?,
): Flow<List<AdUiModel>> {
    val repository = a_7 as AdRepository
    val dao = (((repository.diskDataSource as AdRepository2).dataSource as Any) as AdDataSource).dao
    return dao.observeByStatusAndUser(statusMask, Int.MAX_VALUE, userId)
        .map { Unit }
        .onStart { emit(Unit) }
        .map {
            val inCollection = collectionId?.let { id ->
                when (val refs = repository.renveLioCrossRefDiskDataSource.findCrossRefs(userId, id)) {
                    is Success<*> -> (refs.value as List<*>).map { (it as app.renvelio.RenveLioCollectionAdDetailCrossRefEntity).adId }.toSet()
                    else -> emptySet()
                }
            }
            val ads = dao.getAdDetailsByUser(userId)
                .filter { (it.status ?: 0) and statusMask != 0 && (inCollection == null || it.adId in inCollection) }
                .drop(offset)
            (if (limit < 0) ads else ads.take(limit))
                .map { AdSummaryMapper.fromAdResponse(AdMapper.toAdResult(it, JsonFactory.gson), true, null) }
        }
        .flowOn(Dispatchers.IO)
}
