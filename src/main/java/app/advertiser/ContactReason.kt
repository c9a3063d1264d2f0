package app.advertiser

/** Why the user contacts the advertiser, as the contact form offers it. */
typealias ContactReason = contactform.ContactReason
