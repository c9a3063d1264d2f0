package ad2

import app.ad.AdRemoteDataSource
import ads.AdResult
import it.mivenia.android.ad.domain.model.Ad

/**
 * The steps of the full-detail request of the ad [adId], picked by [kind]. Kind 0 takes the full
 * ad the server sent for the request parameters [input] and gives a stream of it. Kind 1 turns a failed request into an error value, kotlin.Result.failure, that the
 * next step passes on as the stream's error.
 */
class SubmitFunction(
    val remoteDataSource: AdRemoteDataSource,
    private val adId: String?,
    val input: Map<String, String>,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> AdResult.wrap(value as Ad)
        else -> Result.failure<Ad>(IllegalStateException("The full detail of ad $adId could not be loaded", value as Throwable))
    }
}
