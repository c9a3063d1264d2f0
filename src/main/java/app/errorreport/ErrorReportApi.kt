package app.errorreport

import app.error.ErrorRequestBody
import app.error.ErrorTypesResponse
import network.RetrofitCall
import http.BodyParam
import http.GetRequest
import http.HeadersAnnotation
import http.PathParam
import http.PostRequest

/**
 * API interface for error reporting
 */
interface ErrorReportApi {

    /**
     * Get list of available error types
     * GET /b2c/v1/utility/errorTypes
     */
    @HeadersAnnotation("X-Mockay-Call-Id: getErrorTypes")
    @GetRequest("b2c/v1/utility/errorTypes")
    fun getErrorTypes(): RetrofitCall<List<ErrorTypesResponse>>

    /**
     * Reports an error for a property
     * POST /b2c/v1/properties/{propertyId}/error
     *
     * @param propertyId The property ID to report error for
     * @param errorRequestBody The error request body
     */
    @HeadersAnnotation("X-Mockay-Call-Id: reportError")
    @PostRequest("b2c/v1/properties/{propertyId}/error")
    fun reportError(
        @PathParam("propertyId") propertyId: String,
        @BodyParam errorRequestBody: app.error.ErrorRequestBody
    ): RetrofitCall<Unit>
}
