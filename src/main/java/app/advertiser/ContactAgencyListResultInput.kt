/*
 * Wraps a ContactArgs as the single value of a data class.
 */
package app.advertiser

import contactargs.ContactArgs

data class ContactAgencyListResultInput(val arguments: ContactArgs)
