package app.proposal

/** The price proposal screen hosted by the TelreTro activity, under the name its collectors use. */
typealias ProposalFragment = pricefragment.AdPriceProposalFragment
