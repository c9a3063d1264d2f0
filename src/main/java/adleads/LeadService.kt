package adleads

import app.usecase.Result2

/** Sends the leads of an ad to its advertiser. */
interface LeadService {

    /** Sends [request] about the ad [adId]; the created contact on success. */
    suspend fun sendLead(adId: String, request: AdLeadRequest): Result2<LeadResponse>
}
