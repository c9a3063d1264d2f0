package adleads

/** The server's answer to a lead, with the id of the contact it created: the lead API's response. */
typealias LeadResponse = lead.SendLeadResponse
