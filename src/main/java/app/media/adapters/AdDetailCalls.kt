package app.media.adapters

import ad2.AdRepository2
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.model.entity.AdDetail
import java.util.concurrent.CancellationException

/*
 * The stored ad reads of the ad repository that [AdRepository] (the ad data adapter) makes.
 */

/** The stored details of the ad [id] (null when it is not stored), or the failure of the read. */
internal suspend fun AdRepository2.getAdDetail(id: String): Result2<AdDetail?> = try {
    Success(dataSource.dao.findByAdId(id))
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorState(e)
}

/** The number of times the ad was viewed, as the stored row counts it. */
internal fun AdDetail.getNumber(): Int? = numViews
