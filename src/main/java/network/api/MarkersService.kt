/*
 * Declares the suspending markers GET request, sent with a fixed call-id header and a caller-built
 * query map and returning MarkersResponseData.
 */
package network.api

import httpapi.GetRequest
import httpapi.HeadersAnnotation
import httpapi.QueryMapParam
import kotlin.jvm.JvmSuppressWildcards
import app.markers.MarkersResponseData

interface MarkersService {
    @HeadersAnnotation("X-Mockay-Call-Id: getMarkers")
    @GetRequest("b2c/v1/properties/markers")
    @JvmSuppressWildcards
    suspend fun getMarkers(
        @QueryMapParam queryMap: Map<String, Any?>,
    ): MarkersResponseData
}
