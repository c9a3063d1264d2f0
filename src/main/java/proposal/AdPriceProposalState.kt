package proposal

/** What the TelreTro (price proposal) screen is opened with: [app.proposal.AdTelreTroState]. */
typealias AdPriceProposalState = app.proposal.AdTelreTroState
