/*
 * Resolves a URL through a Retrofit GET on the resolver endpoint, sending it as the url query
 * parameter.
 */
package api.urlresolver

import app.deeplink.model.UrlResolverResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface UrlResolverApi {
    @GET("b2c/v1/resolver/url")
    @Headers("X-Mockay-Call-Id: urlResolve")
    suspend fun fetchResolvedUrl(@Query("url") url: String): Response<UrlResolverResponse>
}
