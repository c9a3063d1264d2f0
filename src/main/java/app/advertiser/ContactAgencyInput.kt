package app.advertiser

/**
 * The ads list's name for [ContactAgencyResultInput]: the contact arguments handed to the contact
 * agency screen.
 */
typealias ContactAgencyInput = ContactAgencyResultInput
