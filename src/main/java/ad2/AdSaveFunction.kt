package ad2

import ad.data.model.AdResponse

/**
 * After the ad of [adResponse] was saved on disk for [userId], sends the change to the server:
 * the value is the status the stored row ended with, and the stream of the remote call (the ad's
 * remote id) is returned.
 */
class AdSaveFunction(
    private val repository: AdRepository,
    private val adResponse: AdResponse,
    val userId: Long,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = repository.findRemoteAdId(adResponse, value as Int)
}
