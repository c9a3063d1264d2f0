/*
 * Retrofit calls fetching the user's customization info as a raw JsonObject and third-party
 * services as an untyped list, both wrapped in Response.
 */
package app.users

import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface UserInfoApi {

    @GET("b2c/v1/users/customization-info")
    @Headers("X-Mockay-Call-Id: customization-info")
    suspend fun getCustomizationInfo(): Response<JsonObject>

    @GET("b2c/v1/users/3rd-party-services")
    @Headers("X-Mockay-Call-Id: 3rd-party-services")
    suspend fun get3rdPartyServices(): Response<List<Any>>
}
