package payload

/**
 * What a contact request is tracked with (the ad, the advertiser and the link the contact came
 * from), under the name the contact form uses.
 */
typealias ContactPayload = leads.LeadAnalyticsParams
