package agencyleads

/**
 * The body of a lead sent to an agency: who writes ([name], [email], [phone]), the [message] (null
 * when empty), where the contact started ([source]) and the ad it is about, if any ([adId]).
 */
data class AgencyLeadRequest(
    val referenceId: String?,
    val message: String?,
    val source: String,
    val name: String,
    val email: String,
    val phone: String,
    val adId: String?,
)
