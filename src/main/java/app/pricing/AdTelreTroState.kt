package app.pricing

/** What the TelreTro screen of an ad is opened with: [app.proposal.AdTelreTroState]. */
typealias AdTelreTroState = app.proposal.AdTelreTroState
