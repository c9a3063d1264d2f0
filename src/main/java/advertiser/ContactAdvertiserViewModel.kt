package advertiser

/** The view model of the contact advertiser form, under the package the messaging callbacks import. */
typealias ContactAdvertiserViewModel = app.advertiser.ContactAdvertiserViewModel
