package ad2

import ad.data.model.AdResponse
import it.mivenia.android.ad.domain.model.Ad

/**
 * Stores the full ad a request gave on disk for the user [userId] as recently viewed (flag 2), and
 * gives the stream of that save, which emits the ad. A failed request (a kotlin.Result failure)
 * gives a stream that ends with its error.
 */
class UserAdFunction(
    private val repository: AdRepository,
    private val userId: Long,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (value is Result<*>) {
            return Pm.h_2.b(value.exceptionOrNull() ?: IllegalStateException("No ad in $value"))
        }
        val ad = value as Ad
        // Status 2 marks the ad as recently viewed (as AdResponseMapper wraps a loaded detail), other flags kept.
        return Pm.h_2.i(SaveAdOnSubscribe(AdResponse(ad, 2, null), repository.diskDataSource, userId, false, false)).e { ad }
    }
}
