package app.advertiser

/**
 * The contact form's name for [ComposeHostFragment], the fragment that hosts the contact agency
 * form and its view model.
 */
typealias ContactAgencyFragment = ComposeHostFragment
