/*
 * Retrofit interface that fetches one page of leads through a suspending GET using offset and
 * limit, returning the raw response.
 */
package app.leads

import contact.api.model.ContactResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LeadsApi {
    @GET("b2c/v1/users/leads")
    @Headers("X-Mockay-Call-Id: getContacts")
    suspend fun fetchLeads(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<ContactResponse>
}
