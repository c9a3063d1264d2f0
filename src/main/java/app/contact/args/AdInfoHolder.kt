package app.contact.args

/**
 * An ad of a list the user acted on, as a row's contact buttons pass it: the contact arguments of
 * its advertiser, with its position in the list and the ad.
 */
typealias AdInfoHolder = contact.ContactArguments
