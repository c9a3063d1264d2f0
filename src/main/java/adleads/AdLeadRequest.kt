package adleads

/**
 * The body of a lead sent to the advertiser of an ad: who writes ([name], [email], [phone]), the
 * [message] (null when empty), where the contact started ([source]), and the visit asked for or
 * the price proposed, when the lead is one of those.
 */
data class AdLeadRequest(
    val agencyId: String?,
    val referenceId: String?,
    val message: String?,
    val source: String,
    val name: String,
    val email: String,
    val phone: String,
    val visit: VisitRequest?,
    val price: TelreTro?,
)
