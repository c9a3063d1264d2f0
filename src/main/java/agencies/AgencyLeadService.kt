package agencies

import adleads.LeadResponse
import agencyleads.AgencyLeadRequest
import app.usecase.Result2

/** Sends the leads of an agency's page to the agency. */
interface AgencyLeadService {

    /** Sends [request] to the agency [agencyId]; the created contact on success. */
    suspend fun sendLead(agencyId: String, request: AgencyLeadRequest): Result2<LeadResponse>
}
