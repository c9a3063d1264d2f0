package search.results

import contact.ContactArguments

/** Opens the ways to contact an advertiser from the results screen. */
interface ContactHandler {

    /** Opens the contact form for the ad and advertiser of [args]. */
    fun openContactForm(args: ContactArguments)

    /** Shows the contact options (call, message, form) for the ad of [args]. */
    fun showContactOptions(args: ContactArguments)
}
