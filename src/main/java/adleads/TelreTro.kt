package adleads

/** The price proposed to the advertiser in a price-proposal lead: the lead API's request part. */
typealias TelreTro = lead.TelreTroRequest
