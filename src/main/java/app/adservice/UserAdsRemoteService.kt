package app.adservice

import ads.AdResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException

/**
 * [AdRemoteIdDao] over the web service: each change is sent when the result is subscribed to, and
 * the result carries the remote id of the changed ad, or the failure of the call. Without a remote
 * id, or with one that is not a number, no call can be made and the answer is null.
 */
class UserAdsRemoteService(private val api: UserAdsApi) : AdRemoteIdDao {

    override fun addSavedAd(remoteId: String?): AdResult<Long>? = send(remoteId) { api.addSavedAd(it) }

    override fun removeSavedAd(remoteId: String?): AdResult<Long>? = send(remoteId) { api.removeSavedAd(it) }

    override fun addBlacklistedAd(remoteId: String?): AdResult<Long>? = send(remoteId) { api.addBlacklistedAd(it) }

    override fun removeBlacklistedAd(remoteId: String?): AdResult<Long>? = send(remoteId) { api.removeBlacklistedAd(it) }

    private fun send(remoteId: String?, call: (String) -> Call<ResponseBody>): AdResult<Long>? {
        val id = remoteId?.toLongOrNull() ?: return null
        return AdResult { subscriber ->
            subscriber.onStart()
            val response = call(remoteId).execute()
            response.body()?.close()
            if (response.isSuccessful) {
                subscriber.onNext(id)
                subscriber.onCompleted()
            } else {
                subscriber.onError(HttpException(response))
            }
        }
    }
}
