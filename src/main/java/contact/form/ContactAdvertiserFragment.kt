package contact.form

/**
 * The contact form for an advertiser, opened with the contact arguments ("arg_arguments") and, from
 * the visit booking screen, the booking request ("arg_booking_request"); the same fragment as
 * [app.advertiser.ComposeHostFragment].
 */
typealias ContactAdvertiserFragment = app.advertiser.ComposeHostFragment
