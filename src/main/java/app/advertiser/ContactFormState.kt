package app.advertiser

/** Everything the contact form shows, under the name the message prefill uses. */
typealias ContactFormState = ContactUiState
