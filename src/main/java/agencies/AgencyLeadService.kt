package agencies

import adleads.LeadResponse
import agencyleads.AgencyLeadRequest
import app.usecase.Result2
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/** Sends the leads of an agency's page to the agency. */
interface AgencyLeadService {

    /** Sends [request] to the agency [agencyId]; the created contact on success. */
    @Headers("X-Mockay-Call-Id: sendLeadAgency")
    @POST("b2c/v1/agencies/{agencyId}/send-lead")
    fun sendLead(@Path("agencyId") agencyId: String, @Body request: AgencyLeadRequest): Result2<LeadResponse>
}
