/*
 * Declares one suspending GET call returning the count of the user's valued properties, wrapped in
 * an ApiResponse.
 */
package app.valuation.api

import http.GetRequest
import http.HeadersAnnotation
import network.ApiResponse
import valuation.ValuationsCount

interface PropertyValuationApi {

    @HeadersAnnotation("X-Mockay-Call-Id: getPropertyValuationsCount")
    @GetRequest("b2c/v1/users/properties/valued/count")
    suspend fun fetchValuationsCount(): ApiResponse<ValuationsCount>
}
