/*
 * Serves one of two roles, picked by the constructor. As a feedback form, it holds the user's
 * input and turns it into multipart fields and an optional attachment part. As an API listener, it
 * holds host, call and key. Each constructor leaves the other role's fields null, and the methods
 * read them with !!, so calling a method of the other role throws. Connection failures are wrapped
 * in a ConnectionResultRunnable and posted to the host's handler.
 */
package feedback.data

import api.ApiClientContext
import api.ApiKey
import app.logging.Logger
import client.ApiCall
import com.google.android.gms.common.ConnectionResult
import gms.auth.ConnectionFailedListener
import handlers.ConnectionResultRunnable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendFeedbackModel : ConnectionFailedListener {
    private val type: ContactReasonUi?
    private val description: String?
    internal var email: String?
    private var logged: Boolean
    private var name: String?
    private val attachedFile: FeedbackAttachedFile?
    internal val host: ApiClientContext?
    private val apiCall: ApiCall?
    private val apiKey: ApiKey?

    constructor(
        type: ContactReasonUi,
        description: String,
        email: String,
        logged: Boolean,
        name: String,
        attachedFile: FeedbackAttachedFile?
    ) {
        this.type = type
        this.description = description
        this.email = email
        this.logged = logged
        this.name = name
        this.attachedFile = attachedFile
        this.host = null
        this.apiCall = null
        this.apiKey = null
    }

    constructor(host: ApiClientContext, apiCall: ApiCall, apiKey: ApiKey) {
        this.host = host
        this.apiCall = apiCall
        this.apiKey = apiKey
        this.type = null
        this.description = null
        this.email = null
        this.logged = false
        this.name = null
        this.attachedFile = null
    }

    /** The contact reason of a form; throws on an API instance. */
    val form: Type
        get() = type!!

    override fun onConnectionFailed(result: ConnectionResult) {
        host!!.handler.post(ConnectionResultRunnable(this, result))
    }

    fun notifyConnectionResult(result: ConnectionResult) {
        // If no callback is registered under apiKey, the result is dropped.
        host!!.callbacks[apiKey!!]?.onResult(result)
    }

    fun buildFormFields(): Map<String, RequestBody> {
        val map = mutableMapOf<String, RequestBody>()
        map["type"] = type!!.value.toRequestBody()
        map["description"] = description!!.toRequestBody()
        map["email"] = email!!.toRequestBody()
        // The boolean is sent as "1" or "0".
        map["logged"] = (if (logged) "1" else "0").toRequestBody()
        val name = this.name!!
        // An empty name is left out of the form. Type, description and email are sent even when
        // empty.
        if (name.isNotEmpty()) {
            map["name"] = name.toRequestBody()
        }
        // toMap hands out a read-only copy, so callers cannot alter the map built here.
        return map.toMap()
    }

    fun buildAttachmentPart(): MultipartBody.Part? = attachedFile?.let { file ->
        file.bytes?.let { b ->
            file.name?.let { n ->
                MultipartBody.Part.createFormData("attachments[]", n, b.toRequestBody())
            }
        } ?: run {
            // Reached when the file has bytes but no name, or no bytes at all; logs and returns
            // null, so no part is sent. A null attachedFile returns null without logging.
            Logger.error("SendFeedbackModel", "Error while sending file", null)
            null
        }
    }

    /**
     * The reason the user gives for the feedback, sent as the form's type field under [apiName].
     */
    enum class Type(val apiName: String) {
        PROBLEM("problem"),
        SUGGESTION("suggestion"),
        OPINION("opinion");

        /** Same as [apiName]. */
        val value: String
            get() = apiName
    }
}
