package graph

import com.facebook.FacebookException

/**
 * The error of a Graph API request: either the error the server reported for it, or the
 * [exception] that kept it from completing.
 */
class FacebookRequestError private constructor(
    /** The HTTP status of the request's entry, or -1 when it did not complete. */
    val requestStatusCode: Int,
    /** The Graph error code, or -1. */
    val errorCode: Int,
    /** The Graph error subcode, or -1. */
    val subErrorCode: Int,
    val errorType: String?,
    val errorMessage: String?,
    /** Title of the message meant for the user, when the server sent one. */
    val errorUserTitle: String?,
    /** Message meant for the user, when the server sent one. */
    val errorUserMessage: String?,
    /** The whole response the error was read from. */
    val requestResult: Any?,
    /** The response of the whole batch, when the request was part of one. */
    val batchRequestResult: Any?,
    /** Whether retrying the request may succeed. */
    val isTransient: Boolean,
    /** The failure that kept the request from completing, if any. */
    val exception: FacebookException?,
) {

    /** An error the server reported. */
    constructor(
        requestStatusCode: Int,
        errorCode: Int,
        subErrorCode: Int,
        errorType: String?,
        errorMessage: String?,
        errorUserTitle: String?,
        errorUserMessage: String?,
        requestResult: Any?,
        batchRequestResult: Any?,
        isTransient: Boolean,
    ) : this(
        requestStatusCode, errorCode, subErrorCode, errorType, errorMessage, errorUserTitle,
        errorUserMessage, requestResult, batchRequestResult, isTransient, null,
    )

    /** A request that failed with [exception] before a response was read. */
    constructor(exception: Exception) : this(
        -1, -1, -1, null, exception.message, null, null, null, null, false,
        exception as? FacebookException ?: FacebookException(exception),
    )

    override fun toString(): String =
        "{HttpStatus: $requestStatusCode, errorCode: $errorCode, subErrorCode: $subErrorCode, " +
            "errorType: $errorType, errorMessage: ${errorMessage ?: exception?.localizedMessage}}"
}
