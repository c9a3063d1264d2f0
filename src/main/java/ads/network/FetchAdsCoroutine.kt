/*
 * Fetches a list of AdInfo through the repository's errorReportApi, running the call synchronously
 * inside a suspend function. I/O failures are logged and rethrown.
 */
package ads.network

import repository.AdRepository
import ads.model.AdInfo
import app.logging2.Logger3
import api.ActivityIntents
import it.mivenia.android.data.network.ApiServerException
import java.io.IOException

class FetchAdsCoroutine(private val service: AdRepository) {
    suspend operator fun invoke(): List<AdInfo> {
        val response = try {
            service.errorReportApi.errorTypes.execute()
        } catch (e: IOException) {
            Logger3.exception("AdErrorNetworkDataSource", e)
            throw e
        }

        // A successful status with a null body gives an empty list. Any other status throws with
        // the parsed error message, if there is one.
        return if (response.raw.isSuccessful) {
            response.body ?: listOf()
        } else {
            throw ApiServerException(ActivityIntents.parseApiError(response)?.message)
        }
    }
}
