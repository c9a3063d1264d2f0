package feedback

import app.feedback.api.FeedbackApi
import app.usecase.ErrorState
import app.usecase.Success
import feedbackform.FeedbackForm
import it.mivenia.android.data.network.ApiServerException
import kotlin.coroutines.cancellation.CancellationException
import result.Outcome

/**
 * Sends feedback forms to the server through [api], as a multipart form with the optional
 * attachment.
 */
class FeedbackDataSource(private val api: FeedbackApi) {

    /**
     * Success(Unit) once the server accepted the form; an answer outside 2xx becomes an
     * [ApiServerException] built from the response, and a failed call its own error.
     */
    suspend fun send(form: FeedbackForm): Outcome {
        return try {
            val response = api.sendFeedback(form.buildFormFields(), form.buildAttachmentPart())
            if (response.isSuccessful) {
                Success(Unit)
            } else {
                ErrorState(ApiServerException(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
