package ad2

import ad.data.model.AdResponse
import ads.AdResult
import app.wrapper.Wrapped
import it.mivenia.android.ad.domain.model.Ad
import app.ad.datasource.AdDataSource

/**
 * The steps of an ad reload, picked by [kind]. Kind 1 takes the ad loaded from the server and
 * gives it wrapped in an [AdResponse] with the status and note stored on disk for it. Kind 0 takes
 * that response and gives the stream that stores the ad on disk for the signed-in user, keeping
 * its stored status, and emits the response.
 */
class RepositoryFunction(
    private val repository: AdRepository,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val disk = repository.diskDataSource as AdRepository2
        val localDataSource = disk.dataSource as AdDataSource
        return when (kind) {
            1 -> {
                val ad = value as Ad
                val stored = ad.id?.let { localDataSource.getAdDetail(it) }
                Wrapped(AdResponse(ad, stored?.status ?: 0, stored?.note))
            }
            else -> {
                val response = value as AdResponse
                val userId = disk.configProvider.getCachedUser()?.id
                if (userId == null) {
                    AdResult.wrap(response)
                } else {
                    // -1 leaves the stored status unchanged.
                    Pm.h_2.i(SaveAdOnSubscribe(response.withStatus(-1), disk, userId, false, false)).e { response }
                }
            }
        }
    }

    private fun AdResponse.withStatus(status: Int) = AdResponse(ad, status, note)
}
