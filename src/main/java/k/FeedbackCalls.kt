// Calls on the feedback form and its service under the short names the dispatcher uses.
package k

import app.feedback.api.FeedbackApi
import feedback.data.SendFeedbackModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/** The form's fields, one multipart part each. */
fun SendFeedbackModel.params(): Map<String, RequestBody> = buildFormFields()

/** The form's attachment as a multipart part, or null without one. */
fun SendFeedbackModel.body(): MultipartBody.Part? = buildAttachmentPart()

/** Sends the form's [params] and [body] as a multipart feedback form. */
suspend fun FeedbackApi.send(params: Map<String, RequestBody>, body: MultipartBody.Part?): Response<Unit?> =
    sendFeedback(params, body)
