/*
 * Sends one ErrorReportEntity as an ErrorRequestBody for the entity's adId, running the call
 * synchronously. I/O errors are logged and rethrown, and a non-successful status throws
 * ApiServerException.
 */
package ads.network

import repository.AdRepository
import app.error.ErrorRequestBody
import app.logging2.Logger3
import errorreport.ErrorReportEntity
import api.ActivityIntents
import it.mivenia.android.data.network.ApiServerException
import java.io.IOException

class SendAdEventCoroutine(private val params: ErrorReportEntity, private val service: AdRepository) {
    suspend operator fun invoke() {
        // errorId must be non-null and numeric. The !! throws on null and toInt throws
        // NumberFormatException on text such as "abc", both before any request is sent.
        val request = ErrorRequestBody(
            rty = params.rty,
            errorId = params.errorId!!.toInt(),
            email = params.email,
            isPrivacyAccepted = params.isPrivacyAccepted,
            message = params.message,
            name = params.name
        )
        val response = try {
            service.errorReportApi.reportError(params.adId, request).execute()
        } catch (e: IOException) {
            Logger3.exception(TAG, e)
            throw e
        }

        if (!response.raw.isSuccessful) throw ApiServerException(ActivityIntents.parseApiError(response)?.message)
    }

    companion object {
        private const val TAG = "AdErrorNetworkDataSource"
    }
}
