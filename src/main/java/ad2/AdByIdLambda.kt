package ad2

import it.mivenia.android.ad.UnavailableAdException
import kotlinx.coroutines.CoroutineScope
import local.LocalAdDataSource
import app.usecase.Result2

/*
* Returns the first stored AdDetail with the given ad id, or an error when none is stored
* */
class AdByIdLambda(
    private val repository: AdRepository2,
    private val adId: String
) {

    suspend operator fun invoke(scope: CoroutineScope): Result2<AdDetail> {

        return try {

            val adList = (repository.dataSource as LocalAdDataSource).getAdDetailsByAdId(adId)

            // An empty result is an error, not a success holding null.
            if (adList.isEmpty()) {
                Result2.ErrorState(UnavailableAdException("Ad with id $adId is not available"))
            } else
                Result2.Success(adList.first())

        } catch (e: Exception) {
            Result2.ErrorState(e)
        }
    }
}

private typealias AdDetail = it.mivenia.android.model.entity.AdDetail
