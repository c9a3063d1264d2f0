package errors

/**
 * What the ad error report screen hands back to the screen that opened it: whether the report
 * was sent ([success]).
 */
data class ErrorsResult(val success: Boolean)
